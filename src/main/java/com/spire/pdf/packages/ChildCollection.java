package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

/**
 * An event whose handlers a composite walks in turn: it hands out the handlers added to it, in
 * order.
 */
public class ChildCollection<T> extends Event<T> {

    /** The handlers added to the collection, in order. */
    public static List items(ChildCollection collection) {
        return collection.handlers;
    }

    /** The handlers added to the collection, in order. */
    public static List toList(ChildCollection collection) {
        return collection.handlers;
    }
}
