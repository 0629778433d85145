/*
 * Fans one event out to each subscriber in the list that PdfTableEvent.getEntries returns for the
 * wrapped object, in list order, passing the same context to each.
 */
package com.spire.pdf.packages;

import java.util.List;

public class CompositeVisitor7 extends Subscriber {
    public final PdfTableEvent visitors;

    public CompositeVisitor7(PdfTableEvent visitors) { this.visitors = visitors; }

    @Override
    public void onEvent(Object event, VisitorContext context) {
        for (Subscriber visitor : (List<Subscriber>) PdfTableEvent.getEntries(visitors)) {
            visitor.onEvent(event, context);
        }
    }
}
