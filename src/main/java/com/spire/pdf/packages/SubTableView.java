package com.spire.pdf.packages;

/**
 * A sub-table of a font table that a {@link TableRecordView} or {@link TableEntry7} points at by
 * one of its offsets: where it starts in the table data, and that data.
 */
public class SubTableView {
    public long offset;
    public TableWriter3 buffer;

    public SubTableView(long offset, TableWriter3 buffer) {
        this.offset = offset;
        this.buffer = buffer;
    }
}
