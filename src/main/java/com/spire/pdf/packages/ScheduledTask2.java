/*
 * schedule wraps this object with the listener, token and context for TaskRunner2.begin and
 * returns the handle, which release later passes to TaskRunner2.end.
 */
package com.spire.pdf.packages;

public abstract class ScheduledTask2
        extends AbstractNumber {
    public final TaskHandle schedule(final TaskContext runner, final CompletionCallback listener, final Object token) {
        return TaskRunner2.begin(new ScheduledTaskCall(this, this, listener, token, runner));
    }

    public abstract void execute(final TaskContext p0);

    public final void release(final TaskHandle handle) {
        TaskRunner2.end(this, handle);
    }
}
