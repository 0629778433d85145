/*
 * A Task that, when run, calls target.invoke with the stored argument and callback. The interval,
 * completion callback and state go to the Task constructor.
 */
package com.spire.pdf.packages;

public class PendingInvocation extends Task {
    public final InvocationTarget target;
    public final Object argument;
    public final PageLayoutBinding callback;

    public PendingInvocation(InvocationTarget target, MergeableValue interval,
                            CompletionCallback cc, Object state,
                            Object argument, PageLayoutBinding callback) {
        super(interval, cc, state);
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public void run() {
        target.invoke(argument, callback);
    }
}
