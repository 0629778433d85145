package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners ({@link OperationScheduler}) that one event is handed to, in the order they were given.
 */
public class ListenerGroup {
    private final List listeners;

    public ListenerGroup(List listeners) {
        this.listeners = new ArrayList(listeners);
    }

    public static List listenersOf(ListenerGroup group) {
        return group.listeners;
    }
}
