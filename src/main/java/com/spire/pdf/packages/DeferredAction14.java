/*
 * Abstract base whose createTask packs this object, both callbacks and the state into a
 * DeferredAction4 and returns the handle from TaskRunner2.beginTask, while attach passes itself
 * and a handle to TaskRunner2.attach.
 */
package com.spire.pdf.packages;

public abstract class DeferredAction14 extends AbstractNumber {
    public final void attach(TaskHandle taskHandle) {
        TaskRunner2.attach(this, taskHandle);
    }

    public final TaskHandle createTask(Object state, Callback2 newCallback, CompletionCallback completionCallback, Object asyncState) {
        return TaskRunner2.beginTask(new DeferredAction4(this, this, completionCallback, asyncState, state, newCallback));
    }

    public abstract void execute(Object state, Callback2 newCallback);
}
