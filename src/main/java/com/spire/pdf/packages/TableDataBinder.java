package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataColumn;
import com.spire.pdf.tables.table.DataException;
import com.spire.pdf.tables.table.DataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The data a grid is bound to, read as rows of text under column names: an array (each element
 * a row, either an array of the row's values or a single value; no column names), a data table
 * (its columns and rows), one column of a table, a view of a table, a list of records, or the table of a data member.
 */
public class TableDataBinder {
    private final String[] columnNames;
    private final List<String[]> rows = new ArrayList<String[]>();
    private final int columnCount;

    public TableDataBinder(ArrayBase2 array) {
        int count = 0;
        for (int i = 0; i < array.getLength(); i++) {
            Object item = array.get_Item(i);
            String[] row;
            if (item instanceof Object[]) {
                Object[] values = (Object[]) item;
                row = new String[values.length];
                for (int k = 0; k < values.length; k++) {
                    row[k] = values[k] == null ? "" : values[k].toString();
                }
            } else {
                row = new String[] {item == null ? "" : item.toString()};
            }
            count = Math.max(count, row.length);
            this.rows.add(row);
        }
        this.columnNames = null;
        this.columnCount = count;
    }

    public TableDataBinder(DataTable table) {
        int count = table.getColumns().size();
        this.columnNames = new String[count];
        for (int c = 0; c < count; c++) {
            this.columnNames[c] = table.getColumns().get(c).getColumnName();
        }
        for (int r = 0; r < table.getRows().size(); r++) {
            String[] row = new String[count];
            for (int c = 0; c < count; c++) {
                row[c] = valueOf(table.getColumns().get(c), r);
            }
            this.rows.add(row);
        }
        this.columnCount = count;
    }

    public TableDataBinder(DataColumn column) {
        this.columnNames = new String[] {column.getColumnName()};
        int rowCount = column.getTable() == null ? 0 : column.getTable().getRows().size();
        for (int r = 0; r < rowCount; r++) {
            this.rows.add(new String[] {valueOf(column, r)});
        }
        this.columnCount = 1;
    }

    public TableDataBinder(TabularSource view) {
        this(view.getTable());
    }

    public TableDataBinder(RecordSource source) {
        String[] names = source.getFieldNames();
        int count = 0;
        for (int r = 0; r < source.getRecordCount(); r++) {
            Object[] values = source.getRecord(r);
            String[] row = new String[values.length];
            for (int k = 0; k < values.length; k++) {
                row[k] = values[k] == null ? "" : values[k].toString();
            }
            count = Math.max(count, row.length);
            this.rows.add(row);
        }
        this.columnNames = names;
        this.columnCount = names == null ? count : names.length;
    }

    public TableDataBinder(MemberDataSource source, String member) {
        this(source.getTable(member));
    }

    private static String valueOf(DataColumn column, int row) {
        try {
            String value = column.isNull(row) ? null : column.getString(row);
            return value == null ? "" : value;
        } catch (DataException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The names of the columns, or null where the data has none. */
    public String[] getColumnNames() {
        return this.columnNames;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    public int getRowCount() {
        return this.rows.size();
    }

    /**
     * The values of the row at the index given, as many as there are columns (empty where the row
     * holds fewer); the index is moved on to the next row.
     */
    public String[] readRow(int[] index) {
        String[] source = this.rows.get(index[0]);
        String[] row = new String[this.columnCount];
        for (int c = 0; c < this.columnCount; c++) {
            row[c] = c < source.length ? source[c] : "";
        }
        index[0]++;
        return row;
    }
}
