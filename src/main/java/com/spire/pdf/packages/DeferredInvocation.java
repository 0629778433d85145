/*
 * Queued task that, when executed, has its dispatcher invoke the stored handler on the stored
 * receiver. The remaining arguments go to the Task base.
 */
package com.spire.pdf.packages;

public class DeferredInvocation extends Task {
    public final InvocationDispatcher dispatcher;
    public final EncodeErrorText handler;
    public final Object receiver;

    public DeferredInvocation(InvocationDispatcher dispatcher, MergeableValue mergeableValue, CompletionCallback completionCallback, Object state, Object receiver, EncodeErrorText handler) {
        super(mergeableValue, completionCallback, state);
        this.dispatcher = dispatcher;
        this.receiver = receiver;
        this.handler = handler;
    }

    @Override
    public void execute() {
        this.dispatcher.invoke(this.receiver, this.handler);
    }
}
