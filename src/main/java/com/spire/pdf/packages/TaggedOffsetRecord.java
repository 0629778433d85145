package com.spire.pdf.packages;

/**
 * One 6-byte record of a {@link TableNode}'s list: a 4-byte tag and a 16-bit offset from the
 * start of the table to the sub-table the record points at.
 */
public class TaggedOffsetRecord {
    public int offset;
    public TableWriter3 data;

    public TaggedOffsetRecord(int offset, TableWriter3 data) {
        this.offset = offset;
        this.data = data;
    }

    /** The offset of the record's sub-table, from the start of the table. */
    public int getOffset() {
        return this.data.readUInt16((this.offset & 65535) + 4);
    }
}
