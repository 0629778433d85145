package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners ({@link PageRenderer}) that one event is handed to, in the order they were given.
 */
public class ListenerList {
    private final List listeners;

    public ListenerList(List listeners) {
        this.listeners = new ArrayList(listeners);
    }

    public static List getListeners(ListenerList group) {
        return group.listeners;
    }
}
