package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataTable;

/**
 * A view of a data table that a grid can be bound to: the table it shows.
 */
public interface TabularSource {
    DataTable getTable();
}
