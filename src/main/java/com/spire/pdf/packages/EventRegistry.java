package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/** The static event that shutdown events register their write handlers with: it keeps them in the order they came. */
public final class EventRegistry {
    private static final List<AbstractWriteHandler> handlers = new ArrayList<AbstractWriteHandler>();

    private EventRegistry() {
    }

    public static synchronized void register(AbstractWriteHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }
}
