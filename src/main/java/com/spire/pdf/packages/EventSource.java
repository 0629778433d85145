package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public abstract class EventSource extends AbstractNumber implements ChangeHandler {
    /** The delegates subscribed to this one's event, in the order they came. */
    private final List<EventSource> subscribers = new ArrayList<EventSource>();

    /** Subscribes the handler to the source's event. */
    public static void subscribe(EventSource source, EventSource handler) {
        source.subscribers.add(handler);
    }

    public abstract void handleEvent(short s, long j, long j2);

    public final TaskHandle scheduleEvent(short s, long j, long j2, CompletionCallback completionCallback, Object obj) {
        return TaskRunner2.submit(new EventTask(this, this, completionCallback, obj, s, j, j2));
    }

    public final void cancelEvent(TaskHandle taskHandle) {
        TaskRunner2.cancel(this, taskHandle);
    }
}
