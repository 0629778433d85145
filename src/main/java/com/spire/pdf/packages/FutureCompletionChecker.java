/*
 * A predicate over futures that holds once a future is done, whether it completed normally, threw
 * an exception or was cancelled.
 */
package com.spire.pdf.packages;

import java.util.concurrent.Future;

public class FutureCompletionChecker extends OperationBase2<Future<?>>{
    public final StartTask context;

    public FutureCompletionChecker(StartTask context) {
        this.context= context;
    }

    @Override
    public boolean apply(Future<?> future) {
        return future.isDone();
    }
}
