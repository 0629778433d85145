/*
 * Event tied to a LinkedNode2 source; it registers a StateChangeListener for itself on
 * construction, and getHandlers exposes its handler list.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public class StateChangeEvent extends Event<PdfPage3> {
    public final LinkedNode2 source;

    public StateChangeEvent(LinkedNode2 source) {
        this.source = source;
        LinkedNode2.addListener(source, new StateChangeListener(this));
    }

    public static java.util.List<PdfPage3> getHandlers(StateChangeEvent event) {
        return event.handlers;
    }
}
