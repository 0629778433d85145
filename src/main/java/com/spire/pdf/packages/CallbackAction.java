/*
 * Wraps an EventDispatcher and one argument as a Task; running it hands the stored argument to the
 * dispatcher's onEvent, while cancellation, callback and async state go to Task.
 */
package com.spire.pdf.packages;

public class CallbackAction extends Task {

    public final EventDispatcher target;

    public final Object argument;

    public CallbackAction(EventDispatcher target, MergeableValue cancel, CompletionCallback callback, Object asyncState, Object argument) {
        super(cancel, callback, asyncState);
        this.target =target;
        this.argument =argument;
    }

    @Override
    public void run() {
        target.onEvent(argument);
    }

}
