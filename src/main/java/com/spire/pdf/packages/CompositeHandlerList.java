package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/** The handlers a composite handler hands each event on to, in order. */
public class CompositeHandlerList {
    private final List<EventHandlerBase> handlers;

    public CompositeHandlerList(List<EventHandlerBase> handlers) {
        this.handlers = new ArrayList<EventHandlerBase>(handlers);
    }

    /** A copy of the handlers of the list, in order. */
    public static List<EventHandlerBase> toList(CompositeHandlerList list) {
        return new ArrayList<EventHandlerBase>(list.handlers);
    }
}
