package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Watches the objects of one runtime type for a {@link ChangeTracker2}: keeps, for each object
 * attached, the state the tracker had when it was attached or last told of a change. There is one
 * handler for each type.
 */
public class ObservedHandler {
    private static final Map<RuntimeType2, ObservedHandler> handlers = new HashMap<RuntimeType2, ObservedHandler>();

    private final RuntimeType2 type;
    private final Map<Object, StateSnapshot> states = new IdentityHashMap<Object, StateSnapshot>();

    private ObservedHandler(RuntimeType2 type) {
        this.type = type;
    }

    /** The handler of the given type, made the first time it is asked for. */
    public static synchronized ObservedHandler forType(RuntimeType2 type) {
        ObservedHandler handler = handlers.get(type);
        if (handler == null) {
            handler = new ObservedHandler(type);
            handlers.put(type, handler);
        }
        return handler;
    }

    /** Records the object with the state given. */
    public synchronized void attach(Object obj, StateSnapshot state) {
        this.states.put(obj, state);
    }

    /** Whether the handler watches any object. */
    public synchronized boolean isTracking() {
        return !this.states.isEmpty();
    }
}
