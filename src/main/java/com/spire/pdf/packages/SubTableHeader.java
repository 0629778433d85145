package com.spire.pdf.packages;

/**
 * The header of a sub-table that a {@link TableRecord}, {@link TableRecordView} or
 * {@link TableEntry7} points at by one of its offsets: where it starts in the table data, and
 * that data.
 */
public class SubTableHeader {
    public long offset;
    public TableWriter3 source;

    public SubTableHeader(long offset, TableWriter3 source) {
        this.offset = offset;
        this.source = source;
    }
}
