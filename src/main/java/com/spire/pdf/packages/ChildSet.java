package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

/**
 * An event whose operations a composite runs in turn: it hands out the operations added to it,
 * in order.
 */
public class ChildSet<T> extends Event<T> {

    /** The operations added to the set, in order. */
    public static List itemsOf(ChildSet set) {
        return set.handlers;
    }
}
