package com.spire.pdf.packages;

/**
 * The task that runs a synchronous task's work on a thread of its own: it hands the owner the
 * object it was started with.
 */
public class CompletionTask extends Task {
    public final AbstractSyncTask owner;
    public final Object target;

    public CompletionTask(AbstractSyncTask owner, Object value, CompletionCallback callback, Object state, Object target) {
        super(value, callback, state);
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void execute() {
        owner.execute(target);
    }
}
