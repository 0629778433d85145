package com.spire.pdf.packages;

/**
 * A sub-table that one of a {@link TableRecordView}'s entries points at: where it starts in the
 * table data, and that data.
 */
public class SubtableRecordView {
    public long offset;
    public TableWriter3 buffer;

    public SubtableRecordView(long offset, TableWriter3 buffer) {
        this.offset = offset;
        this.buffer = buffer;
    }
}
