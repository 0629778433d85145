/*
 * Reads fields of one table inside a TableWriter3 buffer, where the table starts at a given
 * offset. No position is stored: each getter re-reads the earlier count fields and computes its
 * position from them. Offsets and indexes are masked to unsigned 32-bit values before the
 * arithmetic.
 */
package com.spire.pdf.packages;

/**
 * Reads a table laid out as three counted arrays of 16-bit values (the second
 * one stores count - 1 entries) followed by a counted array of 4-byte records.
 */
public class TableReader3 {
    public TableWriter3 table;
    public long offset;

    public TableReader3(long offset, TableWriter3 table) {
        this.offset = offset;
        this.table = table;
    }

    public int getBacktrackGlyph(long index) {
        // The backtrack entries start 2 bytes after the table start, just after the backtrack
        // count, at 2 bytes per entry. The index is not checked against the count.
        long position = (this.offset & 4294967295L) + 2L + (4294967295L & index) * 2L;
        return this.table.readUShort(position);
    }

    public int getInputGlyph(long index) {
        long position = (this.offset & 4294967295L) + 2L + (this.getBacktrackCount() & '\uffff') * 2 + 2L
                + (index & 4294967295L) * 2L;
        return this.table.readUShort(position);
    }

    public int getLookaheadGlyph(long index) {
        long position = (this.offset & 4294967295L) + 2L + (this.getBacktrackCount() & '\uffff') * 2 + 2L
                + ((this.getInputCount() & '\uffff') - 1) * 2 + 2L + (index & 4294967295L) * 2L;
        return this.table.readUShort(position);
    }

    /**
     * The size is the four 2-byte count fields plus 2 bytes per stored glyph plus 4 bytes per
     * record. For example, backtrack 2, input 3, lookahead 1 and 2 records give 8 + (2 + 2 + 1) ×
     * 2 + 8 = 26 bytes.
     */
    public long getSize() {
        return (this.getBacktrackCount() & '\uffff') * 2 + 2 + 2 + ((this.getInputCount() & '\uffff') - 1) * 2 + 2
                + (this.getLookaheadCount() & '\uffff') * 2 + 2 + (this.getRecordCount() & '\uffff') * 4;
    }

    public int getBacktrackCount() {
        return this.table.readUShort(this.offset);
    }

    public int getLookaheadCount() {
        long position = (this.offset & 4294967295L) + 2L + (this.getBacktrackCount() & '\uffff') * 2 + 2L
                + ((this.getInputCount() & '\uffff') - 1) * 2;
        return this.table.readUShort(position);
    }

    public TableEntry8 getRecord(long index) {
        TableEntry8 record = null;
        // An index at or past the record count returns null instead of reading beyond the table.
        // Each record sits 4 bytes after the previous one, right after the record count field.
        if ((index & 4294967295L) < (this.getRecordCount() & '\uffff')) {
            long position = (index & 4294967295L) * 4L + ((this.offset & 4294967295L) + 2L
                    + (this.getBacktrackCount() & '\uffff') * 2 + 2L + ((this.getInputCount() & '\uffff') - 1) * 2 + 2L
                    + (this.getLookaheadCount() & '\uffff') * 2 + 2L);
            record = new TableEntry8(position, this.table);
        }
        return record;
    }

    public int getInputCount() {
        long position = (this.offset & 4294967295L) + 2L + (this.getBacktrackCount() & '\uffff') * 2;
        return this.table.readUShort(position);
    }

    public int getRecordCount() {
        long position = (this.offset & 4294967295L) + 2L + (this.getBacktrackCount() & '\uffff') * 2 + 2L
                + ((this.getInputCount() & '\uffff') - 1) * 2 + 2L + (this.getLookaheadCount() & '\uffff') * 2;
        return this.table.readUShort(position);
    }
}
