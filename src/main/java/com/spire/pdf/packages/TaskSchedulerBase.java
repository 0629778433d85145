/*
 * Abstract scheduler whose subclasses resolve a PdfStream by key; handlers, and delayed callbacks
 * bundled with this scheduler, their state and the delay, are passed to TaskRunner2.
 */
package com.spire.pdf.packages;

public abstract class TaskSchedulerBase extends AbstractNumber {
    public abstract PdfStream getNode(long key);

    public final void addHandler(TaskHandle handle) {
        TaskRunner2.attach(this, handle);
    }

    public final TaskHandle submitTask(long delay, CompletionCallback callback, Object state) {
        return TaskRunner2.schedule(new DelayedCallback(this, this, callback, state, delay));
    }
}
