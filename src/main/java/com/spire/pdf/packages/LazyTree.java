package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * A font layout table made of a header of 16-bit fields followed by a list of records (a
 * count, then the records), which is read when it is first walked.
 */
public abstract class LazyTree<T extends WritableRecord> implements Iterable<T> {
    public static final int FIELD_SIZE = 2;

    private final AnnotationSettings data;
    public final int offset;
    public final boolean lazy;
    private LazyIndexedList<T> records;

    protected LazyTree(AnnotationSettings data, int offset, boolean lazy) {
        this.data = data;
        this.offset = offset;
        this.lazy = lazy;
    }

    /** The number of header fields before the list. */
    public abstract int getChunkSize();

    /** The list whose count starts the given data. */
    public abstract LazyIndexedList<T> createCursor(AnnotationSettings data);

    /** The value of the header field at the given index. */
    public int getIndex(int index) {
        return data.readUShort(offset + index * FIELD_SIZE);
    }

    private LazyIndexedList<T> getRecords() {
        if (records == null) {
            records = createCursor(data.slice(offset + getChunkSize() * FIELD_SIZE));
        }
        return records;
    }

    @Override
    public Iterator<T> iterator() {
        return getRecords().iterator();
    }
}
