/*
 * Task that, when run, passes its stored argument and callback to the page renderer's handle
 * method. The owner, completion callback and previous value go to the Task base, while the next
 * value becomes the argument.
 */
package com.spire.pdf.packages;

public class DeferredAction10 extends Task {
    public final PageRenderer target;
    public final Object argument;
    public final Callback2 callback;

    public DeferredAction10(PageRenderer target, MergeableValue owner, CompletionCallback stateChangeable, Object previous, Object next, Callback2 callback) {
        super(owner, stateChangeable, previous);
        this.target = target;
        this.argument = next;
        this.callback = callback;
    }

    @Override
    public void run() {
        target.handle(argument, callback);
    }
}
