/*
 * A Task that keeps an owner, a target and an argument, and on execute calls the owner's
 * dispatchEvent with the target and the argument; the other constructor arguments go to Task.
 */
package com.spire.pdf.packages;

public class DeferredAction5 extends Task {
    public final DeferredCallBase owner;
    public final Object target;
    public final Object argument;

    public DeferredAction5(DeferredCallBase owner, MergeableValue mergeableValue, CompletionCallback completionCallback, Object obj, Object obj2, Object obj3) {
        super(mergeableValue, completionCallback, obj);
        this.owner = owner;
        this.target = obj2;
        this.argument = obj3;
    }

    @Override
    public void execute() {
        this.owner.dispatchEvent(this.target, this.argument);
    }
}
