package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners ({@link Visitor3}) that one event is handed to, in the order they were given.
 */
public class ListenerHolder {
    private final List listeners;

    public ListenerHolder(List listeners) {
        this.listeners = new ArrayList(listeners);
    }

    public static List getListeners(ListenerHolder group) {
        return group.listeners;
    }
}
