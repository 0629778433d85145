package com.spire.pdf.packages;

/**
 * A font table made of a 16-bit header and a list of records, the list read from the table's
 * data when first asked for (or at once, where the table is not read lazily). A subclass gives
 * the list of its records and the version of its format.
 */
public abstract class IndexedRecordTable<T extends WritableRecord> {
    private final AnnotationSettings data;
    private LazyIndexedList<T> list;

    public IndexedRecordTable(AnnotationSettings data, boolean lazy) {
        this.data = data;
        if (!lazy) {
            getList();
        }
    }

    /** The 16-bit unsigned value at the offset of the table's data. */
    public int readValue(int offset) {
        return this.data.readUShort(offset);
    }

    /** The table's records. */
    public LazyIndexedList<T> getList() {
        if (this.list == null) {
            this.list = createList(this.data);
        }
        return this.list;
    }

    /** Makes the list of records from the table's data. */
    public abstract LazyIndexedList<T> createList(AnnotationSettings data);

    /** The version of the table's format. */
    public abstract int getFormatVersion();
}
