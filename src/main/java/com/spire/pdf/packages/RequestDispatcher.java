/*
 * Subclasses implement handleRequest; submitRequest packs this dispatcher, callback, tag and both
 * request arguments into a DeferredAction7 for TaskRunner2 to schedule, and releaseResult returns
 * the resulting handle to TaskRunner2.
 */
package com.spire.pdf.packages;

public abstract class RequestDispatcher extends AbstractNumber {
    public abstract void handleRequest(Object remote, NamedStringArray fallback);

    public final TaskHandle submitRequest(Object remote, NamedStringArray fallback, CompletionCallback callback, Object tag) {
        return TaskRunner2.schedule(new DeferredAction7(this, this, callback, tag, remote, fallback));
    }

    public final void releaseResult(TaskHandle handle) {
        TaskRunner2.release(this, handle);
    }
}
