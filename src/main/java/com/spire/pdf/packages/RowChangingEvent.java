package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataTable;

/**
 * The event a data table raises before a row changes: the table's row-changing handler is a
 * composite that runs each operation added to the event, in turn.
 */
public class RowChangingEvent extends ChildSet<AsyncOperation7> {
    public final DataTable table;

    public RowChangingEvent(DataTable table) {
        super();
        this.table = table;
        DataTable.setRowChangingHandler(table, new CompositeVisitor8(this));
    }
}
