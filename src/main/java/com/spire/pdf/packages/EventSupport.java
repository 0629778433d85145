package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/** The static event that observable and selection events attach their write handlers to: it keeps them in the order they came. */
public final class EventSupport {
    private static final List<AbstractWriteHandler> handlers = new ArrayList<AbstractWriteHandler>();

    private EventSupport() {
    }

    public static synchronized void attach(AbstractWriteHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }
}
