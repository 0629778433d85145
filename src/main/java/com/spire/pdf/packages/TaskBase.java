/*
 * Pairs schedule and complete around TaskRunner2's beginTask and endTask; complete expects the
 * handle that schedule returned, and subclasses supply run.
 */
package com.spire.pdf.packages;

public abstract class TaskBase extends AbstractNumber {
    public final TaskHandle schedule(CompletionCallback callback, Object state) {
        return TaskRunner2.beginTask(new ScheduledRunCall(this, this, callback, state));
    }

    public final void complete(TaskHandle handle) {
        TaskRunner2.endTask(this, handle);
    }

    public abstract void run();
}
