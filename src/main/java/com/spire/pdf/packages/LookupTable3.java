/*
 * Reads a structure at offset in source as four counted arrays laid end to end: a count with that
 * many 2-byte values, a range count with one fewer 2-byte values, an offset count with that many
 * 2-byte values, and a pair count with that many 4-byte entries. Nothing is cached: each getter
 * re-reads the earlier counts to find where its section starts.
 */
package com.spire.pdf.packages;

public class LookupTable3 {
    /**
     * Start of the structure in source, masked with 0xffffffffL wherever it is used, so it is read
     * as an unsigned 32-bit value.
     */
    public long offset;
    public TableWriter3 source;

    public LookupTable3(long offset, TableWriter3 source) {
        this.offset = offset;
        this.source = source;
    }

    /**
     * Sums the four sections; with counts 3, 2, 1 and 2 it gives 8 + 4 + 4 + 10 = 26 bytes.
     */
    public long getByteSize() {
        return 2 + (getCount() & 0xffff) * 2
                + 2 + ((getRangeCount() & 0xffff) - 1) * 2
                + 2 + (getOffsetCount() & 0xffff) * 2
                + 2 + (getPairCount() & 0xffff) * 4;
    }

    /**
     * Reads element index of the third array, past its own count; index is not checked against
     * getOffsetCount, so callers keep it in range.
     */
    public int getValueAt(long index) {
        long coverageTableSize = 2 + (getCount() & 0xffff) * 2;
        long delimiterTableSize = 2 + ((getRangeCount() & 0xffff) - 1) * 2;
        long implicitOffset = 2 + coverageTableSize + delimiterTableSize;
        long offToRead = (offset & 0xffffffffL) + implicitOffset + (index & 0xffffffffL) * 2;
        return source.readUShort(offToRead);
    }

    public int getCount() {
        return source.readUShort(offset);
    }

    public int getOffsetCount() {
        long coverageTableSize = 2 + (getCount() & 0xffff) * 2;
        long delimiterTableSize = 2 + ((getRangeCount() & 0xffff) - 1) * 2;
        long implicitOffset = coverageTableSize + delimiterTableSize;
        return source.readUShort((offset & 0xffffffffL) + implicitOffset);
    }

    /**
     * Reads element index of the second array, just past the range count, also without a bounds
     * check.
     */
    public int getIndexAt(long index) {
        long coverageTableSize = 2 + (getCount() & 0xffff) * 2;
        long implicitOffset = 2 + coverageTableSize;
        long offToRead = (offset & 0xffffffffL) + implicitOffset + (index & 0xffffffffL) * 2;
        return source.readUShort(offToRead);
    }

    /**
     * Returns null when index is at or past the pair count; with counts 3, 2, 1 and 2, index 1
     * starts at offset + 2 + 8 + 4 + 4 + 1 * 4 = offset + 22.
     */
    public TableEntry8 getEntry(long index) {
        TableEntry8 tableEntry = null;

        if ((index & 0xffffffffL) < (getPairCount() & 0xffff)) {
            long coverageTableSize = 2 + (getCount() & 0xffff) * 2;
            long delimiterTableSize = 2 + ((getRangeCount() & 0xffff) - 1) * 2;
            long offsetTableSize = 2 + (getOffsetCount() & 0xffff) * 2;
            long implicitOffset = 2 + coverageTableSize + delimiterTableSize + offsetTableSize;
            long offToRead = (offset & 0xffffffffL) + implicitOffset + (index & 0xffffffffL) * 4;
            tableEntry = new TableEntry8(offToRead, source);
        }

        return tableEntry;
    }

    public int getRangeCount() {
        long coverageTableSize = 2 + (getCount() & 0xffff) * 2;
        return source.readUShort((offset & 0xffffffffL) + coverageTableSize);
    }

    public int getPairCount() {
        long coverageTableSize = 2 + (getCount() & 0xffff) * 2;
        long delimiterTableSize = 2 + ((getRangeCount() & 0xffff) - 1) * 2;
        long offsetTableSize = 2 + (getOffsetCount() & 0xffff) * 2;
        long implicitOffset = coverageTableSize + delimiterTableSize + offsetTableSize;
        return source.readUShort((offset & 0xffffffffL) + implicitOffset);
    }

    /**
     * Reads element index of the first array, right after the leading count.
     */
    public int getEntryAt(long index) {
        long pos = (offset & 0xffffffffL) + 2 + ((0xffffffffL & index) * 2);
        return source.readUShort(pos);
    }
}
