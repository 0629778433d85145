/*
 * An event bound to one Source; the constructor stores the source and attaches a relay wrapping
 * this event, and getHandlers exposes the inherited handler list.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class EventSource5 extends Event<EventArgs> {

    public final Source source;

    public EventSource5(Source source) {
        super();
        this.source = source;
        Source.attachListener(this.source, new ObservedSourceRelay(this));
    }

    public static List getHandlers(EventSource5 eventSource) {
        return eventSource.handlers;
    }
}
