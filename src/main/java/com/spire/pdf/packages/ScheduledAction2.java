/*
 * Task that, when executed, calls dispatch on the owning TaskBinding with the stored argument and
 * visitor. The value, completion callback and state go to the Task base.
 */
package com.spire.pdf.packages;

public class ScheduledAction2 extends Task {
    public final TaskBinding owner;
    public final Object argument;
    public final Visitor callback;

    public ScheduledAction2(TaskBinding owner, MergeableValue value, CompletionCallback completion, Object state, Object argument, Visitor callback) {
        super(value, completion, state);
        this.owner = owner;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public void execute() {
        this.owner.dispatch(this.argument, this.callback);
    }
}
