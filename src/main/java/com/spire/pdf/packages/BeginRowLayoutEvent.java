/*
 * Event raised when a PdfTable begins laying out a row. Constructing it installs a
 * BeginRowLayoutEventMulticaster wrapping the event as the table's begin-row-layout handler.
 * getHandlers returns the inherited handler list itself.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.tables.BeginRowLayoutEventHandler;
import com.spire.pdf.tables.PdfTable;

import java.util.List;

public class BeginRowLayoutEvent extends Event<BeginRowLayoutEventHandler>
{
    public final PdfTable table;

    public BeginRowLayoutEvent(PdfTable table){
        super();
        this.table = table;

        PdfTable.setBeginRowLayoutHandler(table, new BeginRowLayoutEventMulticaster(this));
    }

    public static List getHandlers(BeginRowLayoutEvent val)
    {
        return val.handlers;
    }
}
