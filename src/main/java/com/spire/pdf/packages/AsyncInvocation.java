package com.spire.pdf.packages;

/**
 * The task that runs a delegate's call asynchronously: a processing delegate is handed its
 * context and result holder, a computing delegate has the value it works out kept as its result.
 */
public class AsyncInvocation extends Task {
    private final Runnable call;

    public AsyncInvocation(AsyncTask2 owner, AsyncScheduler scheduler, CompletionCallback callback, Object state,
                           Object context, CachedRef result) {
        super(scheduler, callback, state);
        this.call = () -> owner.process(context, result);
    }

    public AsyncInvocation(DeferredTask6 owner, AsyncScheduler scheduler, CompletionCallback callback, Object state) {
        super(scheduler, callback, state);
        this.call = () -> DeferredTask6.forwardResult(owner, owner.computeValue());
    }

    @Override
    public void invoke() {
        call.run();
    }
}
