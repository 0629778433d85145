/*
 * Reads a 16-byte header from source at the given offset, one field at a time with readUInt16.
 * Sub-tables and fixed-size entries are located relative to that same offset. Fields from byte 8
 * on exist only in version 2, and their getters and getEntry throw IllegalStateException for other
 * versions.
 */
package com.spire.pdf.packages;

public class TableEntry7 {
    public long offset;

    public TableWriter3 source;

    public TableEntry7(long offset, TableWriter3 source) {
        this.offset = offset;
        this.source = source;
    }

    /**
     * The offset is masked to its low 32 bits and the 16-bit value at byte 10 is added, so
     * sub-table A lies that many bytes past this header.
     */
    public SubTableView getSubTableA() {
        long subOffset = this.offset & 4294967295L;
        return new SubTableView((getOffsetA() & 65535) + subOffset, this.source);
    }

    public int getVersion() {
        return this.source.readUInt16(this.offset);
    }

    public int getFlags() {
        return this.source.readUInt16((this.offset & 4294967295L) + 2L);
    }

    public int getChecksum() {
        return this.source.readUInt16((this.offset & 4294967295L) + 4L);
    }

    public int getLength() {
        return this.source.readUInt16((this.offset & 4294967295L) + 6L);
    }

    public int getOffsetA() {
        if ((getVersion() & 65535) != 2)
            throw new IllegalStateException();
        return this.source.readUInt16((this.offset & 4294967295L) + 10L);
    }

    public int getOffsetB() {
        if ((getVersion() & 65535) != 2)
            throw new IllegalStateException();
        return this.source.readUInt16((this.offset & 4294967295L) + 8L);
    }

    public int getCount() {
        if ((getVersion() & 65535) != 2)
            throw new IllegalStateException();
        return this.source.readUInt16((this.offset & 4294967295L) + 12L);
    }

    public int getEntrySize() {
        if ((getVersion() & 65535) != 2)
            throw new IllegalStateException();
        return this.source.readUInt16((this.offset & 4294967295L) + 14L);
    }

    public SeedStepper getEntry(long i) {
        if ((getVersion() & 65535) != 2)
            throw new IllegalStateException();
        // The index is treated as unsigned 32-bit, and any index at or past the count returns null
        // rather than throwing.
        if ((i & 4294967295L) >= (getCount() & 65535))
            return null;
        // entries follow the 16-byte header
        // one class-1 record: a pair of value records (both formats) per class-2 value
        long blockSize = (getEntrySize() & 65535L)
                * (TableEntry.sizeOf(getChecksum()) + TableEntry.sizeOf(getLength()));
        // With entry size 3 and sizeOf values 2 and 4, blockSize is 3 × 6 = 18, so entry 2 starts
        // at offset + 16 + 36 = offset + 52.
        long entryOffset = (this.offset & 4294967295L) + 16L + blockSize * (i & 4294967295L);
        return new SeedStepper(entryOffset, this.source, getEntrySize(), this.offset, getChecksum(), getLength());
    }

    /**
     * Uses the value at byte 2 as the sub-table offset; unlike sub-tables A and C, this one has no
     * version check.
     */
    public SubTableHeader getSubTableB() {
        long subOffset = this.offset & 4294967295L;
        return new SubTableHeader((getFlags() & 65535) + subOffset, this.source);
    }

    public SubTableView getSubTableC() {
        long subOffset = this.offset & 4294967295L;
        return new SubTableView((getOffsetB() & 65535) + subOffset, this.source);
    }

    /**
     * Counts the header plus count × entrySize pairs of records: with sizes 2 and 4, count 4 and
     * entry size 3, the result is 6 × 12 + 16 = 88.
     */
    public long getDataSize() {
        return ((TableEntry.sizeOf(getChecksum()) & 4294967295L) + (TableEntry.sizeOf(getLength()) & 4294967295L) & 4294967295L) * ((getCount() & 65535) * (getEntrySize() & 65535)) + 16L;
    }
}
