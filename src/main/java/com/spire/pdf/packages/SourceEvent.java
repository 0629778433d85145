/*
 * An event bound to one EventSource2. Building it registers a SourceListener for this event with
 * that source, and getHandlers returns the event's own handlers list.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class SourceEvent extends Event<EventArgs3> {
    public final EventSource2 source;

    public SourceEvent(EventSource2 src) {
        source = src;
        EventSource2.addListener(source, new SourceListener(this));
    }

    public static List getHandlers(SourceEvent event) {
        return event.handlers;
    }
}
