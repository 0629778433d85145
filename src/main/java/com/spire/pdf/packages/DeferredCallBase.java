/*
 * Runs work asynchronously through TaskRunner2. startInvocation packs itself and its arguments
 * into a DeferredAction5 and returns a handle, which finishInvocation later passes to endInvoke.
 */
package com.spire.pdf.packages;

public abstract class DeferredCallBase extends AbstractNumber {
    public final void finishInvocation(TaskHandle handle) {
        TaskRunner2.endInvoke(this, handle);
    }

    public abstract void dispatchEvent(Object cb, Object observer);

    public final TaskHandle startInvocation(Object cb, Object e, CompletionCallback callback, Object whichLight) {
        return TaskRunner2.beginInvoke(new DeferredAction5(this, this, callback, whichLight, cb, e));
    }
}
