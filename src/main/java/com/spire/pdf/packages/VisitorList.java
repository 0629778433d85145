package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

/**
 * The bindings a {@link CompositeVisitor9} hands each change on to, in the order they were added.
 */
public class VisitorList extends Event<ObservableBinding> {

    public static List getVisitors(VisitorList list) {
        return list.handlers;
    }
}
