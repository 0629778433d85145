/*
 * Subclasses implement onEvent; createCallback schedules a CallbackAction for this object via
 * TaskRunner2, and attach registers a handle with it.
 */
package com.spire.pdf.packages;

public abstract class EventDispatcher extends AbstractNumber {

    public final TaskHandle createCallback(Object token, CompletionCallback callback, Object context) {
        return TaskRunner2.schedule(new CallbackAction(this, this, callback, context, token));
    }

    public abstract void onEvent(Object sender);

    public final void attach(TaskHandle taskHandle) {
        TaskRunner2.attach(this, taskHandle);
    }
}
