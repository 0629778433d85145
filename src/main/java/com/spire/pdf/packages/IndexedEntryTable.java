/*
 * Reads a table inside TableWriter3 at a 16-bit offset: a first value, an entry count at +2, then
 * count 16-bit entry offsets at +4, each relative to the table start. getEntry resolves an index
 * to a TableEntry there.
 */
package com.spire.pdf.packages;

public class IndexedEntryTable {
    public TableWriter3 source;
    public int offset;

    public IndexedEntryTable(int offset, TableWriter3 source) {
        this.offset = offset;
        this.source = source;
    }

    public int getEntryCount() {
        return this.source.readUInt16((this.offset & 0xFFFF) + 2);
    }

    public long getEntrySize() {
        // Size in bytes of the header plus the offsets: 3 entries give 3 * 2 + 4 = 10.
        return (this.getEntryCount() & 0xFFFF) * 2 + 4;
    }

    public int getEntryOffset(long index) {
        return this.source.readUInt16((this.offset & 0xFFFF) + 4 + (0xFFFFFFFFL & index) * 2L);
    }

    public int getFirstValue() {
        return this.source.readUInt16(this.offset);
    }

    public TableEntry getEntry(long index) {
        TableEntry obj = null;
        // The index is unsigned, so -1 becomes 0xFFFFFFFF and returns null.
        if ((index & 0xFFFFFFFFL & 0xFFFFFFFFL) < (long)(this.getEntryCount() & 0xFFFF)) {
            int base = this.offset & 0xFFFF;
            int obj_offset = base + (this.getEntryOffset(index) & 0xFFFF);
            obj = new TableEntry(obj_offset, this.source);
        }
        return obj;
    }
}
