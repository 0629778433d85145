package com.spire.ms.lang;

import java.util.ArrayList;
import java.util.List;

/**
 * An event: the handlers added to it, in order. Each kind of event subclasses it and raises
 * it by walking its handlers.
 */
public class Event<T> {
    protected final List<T> handlers = new ArrayList<T>();
    /** The same handlers, under the name some events read them by. */
    protected final List<T> listeners = handlers;

    public void add(T handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    public void remove(T handler) {
        handlers.remove(handler);
    }

    public boolean isEmpty() {
        return handlers.isEmpty();
    }

    /** The handlers as they stand now, in order, for a relay to walk while handlers change. */
    public List<T> getHandlerList() {
        return new ArrayList<T>(handlers);
    }
}
