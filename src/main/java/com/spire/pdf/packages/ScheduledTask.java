/*
 * A task that, when executed, passes its stored payload to the owner's onComplete, while
 * scheduler, callback and state go to the base Task.
 */
package com.spire.pdf.packages;

public class ScheduledTask extends Task {
    public final CompletionCallback owner;
    public final TaskHandle payload;

    public ScheduledTask(CompletionCallback owner, MergeableValue scheduler, CompletionCallback callback,
                         Object state, TaskHandle payload)
    {
        super(scheduler, callback, state);
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void execute() {
        owner.onComplete(payload);
    }
}
