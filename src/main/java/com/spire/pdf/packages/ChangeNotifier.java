package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

/**
 * An event whose listeners a composite asks in turn: it hands out the listeners added to it, in
 * order.
 */
public class ChangeNotifier<T> extends Event<T> {

    /** The listeners added to the notifier, in order. */
    public static List getListeners(ChangeNotifier notifier) {
        return notifier.listeners;
    }
}
