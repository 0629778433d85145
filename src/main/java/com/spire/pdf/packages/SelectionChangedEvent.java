package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

/**
 * The selection-changed event of a selection notifier: the handlers added to it, kept in order,
 * and the notifier whose selection they are told of.
 */
public class SelectionChangedEvent extends Event<SelectionArgs> {
    public final SelectionNotifier owner;

    public SelectionChangedEvent(SelectionNotifier owner) {
        this.owner = owner;
    }
}
