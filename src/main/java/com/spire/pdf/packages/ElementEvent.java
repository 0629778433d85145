/*
 * Event carrying ElementEventArgs; constructing it registers a bridge on its host so the host's
 * notifications reach this event's handlers, and getHandlers exposes the handler list directly.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ElementEvent extends Event<ElementEventArgs> {
    public final EventHost source;

    public ElementEvent(EventHost host) {
        this.source = host;
        EventHost.attachHandler(this.source, new ElementEventBridge(this));
    }

    public static List getHandlers(ElementEvent event) {
        return event.handlers;
    }
}
