/*
 * A Task that, when executed, hands its target and handler to the invoker given at construction
 * through dispatch, while the scheduler, completion callback and state go to the Task base.
 */
package com.spire.pdf.packages;

public class DeferredAction20 extends Task {


    public final ActionInvoker owner;

    public final Object target;

    public final ActionHandler callback;

    public DeferredAction20(ActionInvoker invoker, MergeableValue scheduler, CompletionCallback completion, Object state, Object target, ActionHandler callback) {
        super(scheduler, completion, state);
        owner = invoker;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void execute() {
        owner.dispatch(target, callback);
    }
}
