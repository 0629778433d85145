package com.spire.pdf.packages;

/**
 * Adapter that forwards handled events to an event sink.
 */
public class SinkAdapter implements Handler4 {
    public final EventSink target;

    /**
     * Creates a new event sink adapter with the specified event sink as target.
     *
     * @param target the target for the data from the handler
     *
     */
    public SinkAdapter(EventSink target) {
        this.target = target;
    }

    @Override
    public void handle(Event2 ev, BlockInfo p) {
        int eventId = ev.getId();
        target.dispatch(eventId, p);
    }
}
