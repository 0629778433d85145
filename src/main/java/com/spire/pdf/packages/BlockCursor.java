/*
 * Reads one block of a table through TableWriter3. At offset is a 16-bit entry count, followed by
 * that many 16-bit values. getChildAt treats each value as a distance from the block start to a
 * child BlockNode. Offsets and indexes are masked to unsigned 32-bit and counts to unsigned 16-bit
 * before any arithmetic.
 */
package com.spire.pdf.packages;

public class BlockCursor {
    public long offset;
    public TableWriter3 table;

    public BlockCursor(long offset, TableWriter3 table) {
        this.offset = offset;
        this.table = table;
    }

    public int getEntryCount() {
        return this.table.readShort(this.offset);
    }

    public long getEntrySize() {
        // The count short plus two bytes per entry, so a count of 3 gives 3*2+2 = 8 bytes.
        return (getEntryCount() & 0xFFFF) * 2 + 2;
    }

    public int getValueAt(long index) {
        // Entry i is stored at offset+2+2i; with offset 100, entry 1 is read from 104.
        long position = (offset & 0xFFFFFFFFL) + 2 + (index & 0xFFFFFFFFL) * 2;
        return this.table.readShort(position);
    }

    public BlockNode getChildAt(long index) {
        // An index at or past the entry count returns null instead of reading past the block.
        return (index & 0xFFFFFFFFL) < (getEntryCount() & 0xFFFF) ?
                new BlockNode((offset & 0xFFFFFFFFL) + (getValueAt(index) & 0xFFFF), this.table) : null;
    }
}
