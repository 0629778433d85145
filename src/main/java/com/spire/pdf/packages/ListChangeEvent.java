/*
 * An event whose constructor registers a CompositeVisitor wrapping this event as a handler on the
 * given PdfDictionary5. Both static accessors return the same inherited handlers list.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ListChangeEvent extends Event<ObservableBinding> {
    public final PdfDictionary5 source;

    public ListChangeEvent(PdfDictionary5 sourceDict) {
        source = sourceDict;
        PdfDictionary5.registerHandler(this.source, new CompositeVisitor(this));
    }

    public static List getSubscribers(ListChangeEvent event) {
        return event.handlers;
    }

    public static List getObservers(ListChangeEvent event) {
        return event.handlers;
    }
}
