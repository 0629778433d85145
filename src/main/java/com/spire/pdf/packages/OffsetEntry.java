/*
 * Reads a four-byte record at a position in a table. The record holds two 16-bit fields, each
 * either zero or a distance from the record's own offset to a subtable, which the getters wrap in
 * PrimarySubtable or SecondarySubtable.
 */
package com.spire.pdf.packages;

public class OffsetEntry {
    public int offset;
    public TableWriter3 table;

    public OffsetEntry(int offset, TableWriter3 table) {
        this.offset = offset;
        this.table = table;
    }

    public int readFirstLength() {
        return this.table.readUInt16(this.offset);
    }

    public long getEntryLength() {
        return 4L;
    }

    public int readSecondLength() {
        // The second field sits two bytes after the first, which matches the four-byte length
        // reported above.
        return this.table.readUInt16((this.offset & '\uffff') + 2);
    }

    // Subtable positions are relative to this entry's offset; zero means absent
    public PrimarySubtable getFirstSubtable() {
        PrimarySubtable subtable = null;
        if ((this.readFirstLength() & '\uffff') != 0) {
            int base = this.offset & '\uffff';
            // For example, an offset of 100 with a field value of 20 places the subtable at 120.
            int position = (this.readFirstLength() & '\uffff') + base;
            subtable = new PrimarySubtable(position, this.table);
        }

        return subtable;
    }

    public SecondarySubtable getSecondSubtable() {
        SecondarySubtable subtable = null;
        if ((this.readSecondLength() & '\uffff') != 0) {
            int base = this.offset & '\uffff';
            int position = (this.readSecondLength() & '\uffff') + base;
            subtable = new SecondarySubtable(position, this.table);
        }

        return subtable;
    }
}
