/*
 * Base for invokers whose dispatch subclasses supply; bind registers this invoker with TaskRunner2
 * under a handle, and beginCall submits a DeferredAction20 carrying the recipient, action,
 * callback and state, and returns the handle TaskRunner2 gives back.
 */
package com.spire.pdf.packages;

public abstract class ActionInvoker extends AbstractNumber {
    public abstract void dispatch(Object recipient, ActionHandler action);

    public final void bind(TaskHandle taskHandle) {
        TaskRunner2.register(this, taskHandle);
    }

    public final TaskHandle beginCall(Object recipient, ActionHandler action, CompletionCallback callback,
            Object state) {
        return TaskRunner2.submit(new DeferredAction20(this, this, callback, state, recipient, action));
    }
}
