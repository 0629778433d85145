/*
 * A Task whose runTask asks the owner to compute a state for the stored target and then passes
 * that state back to the same owner through TaskOwner.applyState.
 */
package com.spire.pdf.packages;

public class CallbackTask2 extends Task {
    public final TaskOwner owner;
    public final Object target;

    public CallbackTask2(TaskOwner owner, MergeableValue data, CompletionCallback callback, Object item, Object target) {
        super(data, callback, item);
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void runTask() {
        TaskOwner.applyState(this.owner, this.owner.computeState(this.target));
    }
}
