package com.spire.pdf.packages;

/** The event delegate an observable event subscribes to its source: each call runs every handler added to the event, in order. */
public class EventRelay extends EventSource {
    public final ObservableEvent2 event;

    public EventRelay(ObservableEvent2 event) {
        this.event = event;
    }

    @Override
    public void handleEvent(short s, long j, long j2) {
        for (ChangeHandler handler : event.getHandlerList()) {
            ((EventSource) handler).handleEvent(s, j, j2);
        }
    }
}
