package com.spire.pdf.packages;

/**
 * A sub-table that a {@link TableNode} points at by its second offset or by one of its entries:
 * where it starts in the table data, and that data.
 */
public class SiblingNode {
    public int offset;
    public TableWriter3 data;

    public SiblingNode(int offset, TableWriter3 data) {
        this.offset = offset;
        this.data = data;
    }
}
