/*
 * Ties an event to a table: the constructor registers a ChildListVisitor wrapping this event with
 * the table, so the table is attached as soon as the event exists. getHandlers returns the
 * inherited handlers list itself, not a copy.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.tables.PdfTable;

import java.util.List;

public class TableEvent extends Event<RequestDispatcher> {
    public final PdfTable table;

    public TableEvent(PdfTable table)
    {
        this.table = table;
        PdfTable.attachHandler(this.table, new ChildListVisitor(this));
    }

    public static List getHandlers(TableEvent event){
        return event.handlers;
    }
}
