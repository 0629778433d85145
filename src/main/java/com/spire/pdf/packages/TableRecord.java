package com.spire.pdf.packages;

/**
 * Single table header record. Describes structure of the table data.
 */
public class TableRecord {
    public long offset;
    public TableWriter3 source;

    /**
     * Creates new instance of TableRecord.
     *
     * @param offset table offset
     * @param source data source
     */
    public TableRecord(long offset, TableWriter3 source) {
        this.offset = offset;
        this.source = source;
    }

    /**
     * Creates a key/value record of a record table: a 16-bit field, then a key and a value of the
     * given widths.
     */
    public TableRecord(long offset, TableWriter3 source, long extent, int keySize, int valueSize) {
        this(offset, source);
    }

    /** The table's length in bytes, as a directory names it: the total table size. */
    public long getLength() {
        return getRecordSize();
    }

    /** The offset, from the owning table, of the sub-table the record's first field points at. */
    public int getFirstOffset() {
        return getFlags();
    }

    /** The offset, from the owning table, of the sub-table the record's second field points at. */
    public int getSecondOffset() {
        return getTypeCode();
    }

    /**
     * Creates instance of SubTableHeader.
     *
     * @return Instance of SubTableHeader
     */
    private SubTableHeader createSubEntry() {
        return new SubTableHeader((offset & 0xFFFFFFFFL) + (getTypeCode() & 0xFFFF), source);
    }

    /**
     * Returns total table size.
     *
     * @return Total table size.
     */
    public long getRecordSize() {
        return 8L + (getEntryCount() & 0xFFFF) * (IntUtil.entrySizeOf(getEntrySize()) & 0xFFFFFFFFL);
    }

    /**
     * Returns flags of this table.
     *
     * @return Flags of this table.
     */
    public int getFlags() {
        return source.readUInt16(offset);
    }

    /**
     * Returns entry number index in this table.
     *
     * @param index Index of entry in table.
     * @return Instance of IntUtil representing entry number
     * index in this table.
     */
    public IntUtil getEntry(long index) {
        IntUtil entry = null;
        if ((index & 0xFFFFFFFFL) < (getEntryCount() & 0xFFFF)) {
            long entrySize = IntUtil.entrySizeOf(getEntrySize());
            long entryOffset = (offset & 0xFFFFFFFFL) + 8 + (entrySize & 0xFFFFFFFFL) * (index & 0xFFFFFFFFL);
            entry = new IntUtil(entryOffset, source, offset, getEntrySize());
        }
        return entry;
    }

    /**
     * Returns number of entries in the current table.
     *
     * @return Number of entries in the current table.
     */
    public int getEntryCount() {
        return source.readUInt16((offset & 0xFFFFFFFFL) + 6);
    }

    /**
     * Returns entry size in the current table.
     *
     * @return Entry size in the current table.
     */
    public int getEntrySize() {
        return source.readUInt16((offset & 0xFFFFFFFFL) + 4);
    }

    /**
     * Returns type code of current table.
     *
     * @return Type code of current table.
     */
    public int getTypeCode() {
        return source.readUInt16((offset & 0xFFFFFFFFL) + 2);
    }
}
