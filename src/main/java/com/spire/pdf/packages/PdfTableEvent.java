/*
 * Ties an event to one PdfTable: the constructor attaches a CompositeVisitor7 for this event to
 * that table, and getEntries exposes the event's raw handler list.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.tables.PdfTable;

import java.util.List;

public class PdfTableEvent extends Event<Subscriber> {
    public final PdfTable table;

    public PdfTableEvent(PdfTable table) {
        this.table = table;
        PdfTable.attachHandler(this.table, new CompositeVisitor7(this));
    }

    public static List getEntries(PdfTableEvent event) {
        return event.handlers;
    }
}
