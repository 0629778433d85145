/*
 * Ties a column collection to a row collection and hands out row slots. newRow takes the next
 * index from a counter and grows each column to cover it before wrapping it in a DataRow. Three
 * event objects are created with the table as their source, and static setters let other code
 * install handler objects on a given table. The read-only flag is copied from the static
 * defaultReadOnly at construction, so changing the default affects only tables created later.
 */
package com.spire.pdf.tables.table;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.AsyncOperation7;
import com.spire.pdf.packages.DataTableEvent;
import com.spire.pdf.packages.RowChangingEvent;
import com.spire.pdf.packages.TableEvent2;
import com.spire.pdf.packages.Visitor3;

import java.util.Date;
import java.util.List;
import java.util.Vector;

@Deprecated
public class DataTable {

    public static boolean defaultReadOnly = false;
    public Event<AsyncOperation7> rowChanging = new RowChangingEvent(this);
    public Event<Visitor3> rowChanged = new DataTableEvent(this);
    public Event<Visitor3> columnChanged = new TableEvent2(this);
    public static String defaultText = "";
    public static int defaultIndex = 0;
    public static Date defaultDate = null;

    private String tableName;

    /**
     * Built with this table, so each column added through it receives this table as its owner.
     */
    private DataColumnCollection columns = new DataColumnCollection(this);

    private DataRowCollection rows = new DataRowCollection(this);

    private boolean readOnly = false;

    private List entityRows = new Vector();

    private AsyncOperation7 rowChangingHandler;

    private Visitor3 columnChangingHandler;

    private Visitor3 rowSource;

    /**
     * Starts at -1 so the first allocateRowIndex returns 0.
     */
    private int lastRowIndex = -1;

    @Deprecated
    public DataTable() {
        // The static default is read once, here.
        this.readOnly = defaultReadOnly;
    }

    /**
     * Returns the value it stored, so the call can be used inside an expression.
     */
    public static AsyncOperation7 setRowChangingHandler(DataTable table, AsyncOperation7 value) {
        table.rowChangingHandler = value;
        return value;
    }

    public static Visitor3 setColumnChangingHandler(DataTable table, Visitor3 value) {
        table.columnChangingHandler = value;
        return value;
    }

    public static Visitor3 setRowSource(DataTable table, Visitor3 value) {
        table.rowSource = value;
        return value;
    }

    public int allocateRowIndex() {
        // The counter is raised before the columns are extended; two calls return 0, then 1, and
        // after the second each column covers row 1. Indexes are never handed out twice.
        this.lastRowIndex++;
        this.columns.extendToRow(this.lastRowIndex);
        return this.lastRowIndex;
    }

    public DataColumnCollection getColumns() {
        return this.columns;
    }

    public DataRowCollection getRows() {
        return this.rows;
    }

    public String getTableName() {
        return this.tableName;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public DataRow newRow() {
        // Only allocates a slot and wraps it; the rows collection is not changed here.
        return new DataRow(this, allocateRowIndex());
    }

    public void setColumns(DataColumnCollection value) {
        // The replacement collection keeps whatever table it was constructed with, and existing
        // rows keep their indexes.
        this.columns = value;
    }

    public void setEntityRows(List entityRows) {
        this.entityRows = entityRows;
    }

    public void setReadOnly(boolean value) {
        this.readOnly = value;
    }

    public void setRows(DataRowCollection value) {
        this.rows = value;
    }

    public void setTableName(String value) {
        this.tableName = value;
    }

    public List getEntityRows() {
        return this.entityRows;
    }

}
