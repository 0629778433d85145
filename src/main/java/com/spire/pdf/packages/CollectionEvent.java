/*
 * An event over PageRenderer handlers that is bound to one widget annotation. The constructor
 * registers an OwnerListener wrapping this event on that owner, so creating an instance has that
 * side effect. getItems hands back the handler list field itself.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class CollectionEvent extends Event<PageRenderer> {
    public final PdfWidgetAnnotation owner;

    public CollectionEvent(PdfWidgetAnnotation pdfCustomAnnotation) {
        this.owner = pdfCustomAnnotation;
        PdfWidgetAnnotation.assignListener(this.owner, new OwnerListener(this));
    }

    public static List getItems(CollectionEvent collectionEvent) {
        return collectionEvent.handlers;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty();
    }
}
