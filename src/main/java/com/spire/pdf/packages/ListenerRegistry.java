package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners ({@link EventArgs3}) that one event is handed to, in the order they were given.
 */
public class ListenerRegistry {
    private final List listeners;

    public ListenerRegistry(List listeners) {
        this.listeners = new ArrayList(listeners);
    }

    public static List getListeners(ListenerRegistry group) {
        return group.listeners;
    }
}
