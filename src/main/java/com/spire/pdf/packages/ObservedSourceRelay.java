package com.spire.pdf.packages;

/**
 * What an event of a source attaches to its source, so that the source's raising reaches the
 * handlers added to the event.
 */
public class ObservedSourceRelay {

    private final EventSource5 event;

    public ObservedSourceRelay(EventSource5 event) {
        this.event = event;
    }
}
