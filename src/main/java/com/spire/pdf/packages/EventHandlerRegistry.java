package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The handlers that a {@link HandlerRegistry2} keeps for one handler type: at most one of each
 * class, a later one replacing an earlier one, with an order between pairs of them that the
 * callers may set. Handed out in order, a handler comes after every handler set before it;
 * handlers that no order ties come in the order they were registered.
 */
public class EventHandlerRegistry {
    private final HandlerRegistry2 owner;
    private final Map<Class<?>, Object> handlers = new LinkedHashMap<Class<?>, Object>();
    /** For each handler, the handlers set to come after it. */
    private final Map<Object, Set<Object>> successors = new IdentityHashMap<Object, Set<Object>>();

    public EventHandlerRegistry(HandlerRegistry2 owner) {
        this.owner = owner;
    }

    /** Registers the handler; true where no handler of its class was registered before. */
    public boolean handle(Object handler) {
        Object previous = this.handlers.get(handler.getClass());
        if (previous != null) {
            remove(previous);
        }
        this.handlers.put(handler.getClass(), handler);
        this.successors.put(handler, new LinkedHashSet<Object>());
        return previous == null;
    }

    /** Whether the handler itself is registered. */
    public boolean accepts(Object handler) {
        return handler != null && this.handlers.get(handler.getClass()) == handler;
    }

    /** The handler registered for the class, or null. */
    public <T> T lookup(Class<T> handlerClass) {
        return handlerClass.cast(this.handlers.get(handlerClass));
    }

    /** Sets the first handler to come before the second; true where that order is new. */
    public <T> boolean update(T first, T second) {
        checkPair(first, second);
        this.successors.get(second).remove(first);
        return this.successors.get(first).add(second);
    }

    /** Drops the order of the first handler before the second; true where there was one. */
    public <T> boolean replace(T first, T second) {
        checkPair(first, second);
        return this.successors.get(first).remove(second);
    }

    /** The handlers: in their set order where ordered is true, else as they were registered. */
    public Iterator<?> iterator(boolean ordered) {
        List<Object> result = new ArrayList<Object>(this.handlers.values());
        return ordered ? sortByOrder(result).iterator() : result.iterator();
    }

    /** Drops every handler and every order. */
    public void deactivate(Object context) {
        this.handlers.clear();
        this.successors.clear();
    }

    /** Drops the handler, if it is the one registered for its class; true where it was. */
    public boolean deliver(Object handler, Object context, Class<?> handlerType) {
        if (!accepts(handler)) {
            return false;
        }
        remove(handler);
        return true;
    }

    private void remove(Object handler) {
        this.handlers.remove(handler.getClass());
        this.successors.remove(handler);
        for (Set<Object> after : this.successors.values()) {
            after.remove(handler);
        }
    }

    private void checkPair(Object first, Object second) {
        if (first == null || second == null) {
            throw new IllegalArgumentException("a handler is null");
        }
        if (first == second) {
            throw new IllegalArgumentException("a handler cannot be ordered against itself");
        }
        if (!accepts(first) || !accepts(second)) {
            throw new IllegalArgumentException("a handler is not registered");
        }
    }

    /** Each handler after all handlers set before it; a cycle leaves its handlers out. */
    private List<Object> sortByOrder(List<Object> all) {
        Map<Object, Integer> incoming = new IdentityHashMap<Object, Integer>();
        for (Object handler : all) {
            incoming.put(handler, Integer.valueOf(0));
        }
        for (Object handler : all) {
            for (Object after : this.successors.get(handler)) {
                incoming.put(after, Integer.valueOf(incoming.get(after).intValue() + 1));
            }
        }
        List<Object> sorted = new ArrayList<Object>(all.size());
        List<Object> ready = new ArrayList<Object>();
        for (Object handler : all) {
            if (incoming.get(handler).intValue() == 0) {
                ready.add(handler);
            }
        }
        while (!ready.isEmpty()) {
            Object handler = ready.remove(0);
            sorted.add(handler);
            for (Object after : this.successors.get(handler)) {
                int left = incoming.get(after).intValue() - 1;
                incoming.put(after, Integer.valueOf(left));
                if (left == 0) {
                    ready.add(after);
                }
            }
        }
        return sorted;
    }
}
