package com.spire.pdf.packages;

/**
 * The sub-table that an {@link OffsetEntry} points at by its first offset: where it starts in
 * the table data, and that data.
 */
public class PrimarySubtable {
    public int offset;

    public PrimarySubtable(int offset, TableWriter3 table) {
        this.offset = offset;
    }
}
