/*
 * An abstract event source that leaves handling to subclasses and passes handler attachment and
 * handle creation to TaskRunner2 through HandleTask.
 */
package com.spire.pdf.packages;

public abstract class EventSourceBase extends AbstractNumber {
    public abstract void handleEvent(EventHandler handler);

    public final void attachHandler(TaskHandle handler) {
        TaskRunner2.attach(this, handler);
    }

    public final TaskHandle createHandle(EventHandler handler, CompletionCallback completion, Object owner) {
        return TaskRunner2.start(new HandleTask(this, this, completion, owner, handler));
    }
}
