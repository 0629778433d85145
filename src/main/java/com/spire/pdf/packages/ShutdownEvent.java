/*
 * An Event of AbstractWriteHandler that registers a ShutdownListener bound to itself when
 * constructed; getHandlers returns the event's handler list.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public final class ShutdownEvent extends Event<AbstractWriteHandler> {
    public ShutdownEvent() {
        EventRegistry.register(new ShutdownListener(this));
    }

    public static List getHandlers(ShutdownEvent event) {
        return event.handlers;
    }
}
