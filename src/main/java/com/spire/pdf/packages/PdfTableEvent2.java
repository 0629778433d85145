package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.tables.PdfTable;

import java.util.List;

/**
 * Event bound to a <code>PdfTable</code>.
 */
public class PdfTableEvent2 extends Event<ItemVisitor> {
    // The table associated with this event
    public final PdfTable table;

    /**
     * Constructs a new PdfTableEvent2 for the given table.
     *
     * @param table The <code>PdfTable</code> associated with this event.
     */
    public PdfTableEvent2(PdfTable table) {
        this.table = table;

        // Attach a visitor to the table that refers back to this event
        PdfTable.attachVisitor(table, new ListVisitor(this));
    }

    
    /**
     * Retrieves the item list of the given PdfTableEvent2 object.
     *
     * @param event The PdfTableEvent2 object containing the list.
     * @return The item list belonging to the provided PdfTableEvent2 object.
     */
    public static List getItems(PdfTableEvent2 event) {
        return event.handlers;
    }

}
