package com.spire.pdf.tables.table;

import java.util.ArrayList;

/**
 * The rows of one data table, in order.
 */
public class DataRowCollection extends ArrayList<DataRow> {

    private static final long serialVersionUID = 1L;

    private final DataTable table;

    public DataRowCollection(DataTable table) {
        this.table = table;
    }

}
