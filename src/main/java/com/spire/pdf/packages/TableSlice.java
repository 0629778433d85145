package com.spire.pdf.packages;

/**
 * The part of a font table's bytes that an index entry points at: the table and
 * the offset its record starts at.
 */
public class TableSlice {
    public final int offset;
    public final TableWriter3 table;

    public TableSlice(int offset, TableWriter3 table) {
        this.offset = offset;
        this.table = table;
    }
}
