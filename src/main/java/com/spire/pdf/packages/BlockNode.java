package com.spire.pdf.packages;

/**
 * A child table that a block cursor points at: where it starts in the table data it is read from.
 */
public class BlockNode {
    public long offset;
    public TableWriter3 table;

    public BlockNode(long offset, TableWriter3 table) {
        this.offset = offset;
        this.table = table;
    }
}
