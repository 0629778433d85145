package com.spire.pdf.packages;

/**
 * Builds the body of one format of a font layout table: a list of records read from the data at
 * its base. It tells how many bytes the body takes, writes it (from the records once they have been
 * read, else as the data gives it) and forgets the records read when the data is set again.
 * A subclass reads the format's table of type T and its list of records of type S.
 */
public abstract class CollectionDelegate<T, S extends WritableRecord> {
    private final AnnotationSettings data;
    private final int base;
    private final boolean canonical;
    private T table;
    private LazyIndexedList<S> records;

    /** A new, empty body. */
    public CollectionDelegate() {
        this((AnnotationSettings) null, 0, false);
    }

    /** A body for a table already made. */
    public CollectionDelegate(T table) {
        this((AnnotationSettings) null, 0, false);
        this.table = table;
    }

    /** The body whose fields start at {@code base} in the data. */
    public CollectionDelegate(AnnotationSettings data, int base, boolean canonical) {
        this.data = data;
        this.base = base;
        this.canonical = canonical;
        if (data == null) {
            clearState();
        }
    }

    /** Reads the format's table from its data. */
    public abstract T createTreeItem(AnnotationSettings data, int index, boolean canonical);

    /** Reads the format's list of records from its data. */
    public abstract LazyIndexedList<S> createSequence(AnnotationSettings data, int index);

    /** The number of fields the format has before its list. */
    public abstract int defaultOffset();

    /** Sets the fields of a new, empty body. */
    public abstract void clearState();

    private AnnotationSettings body() {
        return data.slice(base);
    }

    /** The records of the body, read from the data the first time they are asked for. */
    private LazyIndexedList<S> getRecords() {
        if (records == null && data != null) {
            records = createSequence(body(), 0);
        }
        return records;
    }

    /** The number of bytes the body takes when written. */
    public int countItems() {
        LazyIndexedList<S> list = getRecords();
        return list == null ? 0 : list.endOffset();
    }

    /** Forgets the records read, so that they are read from the data again. */
    public void reset() {
        records = null;
        table = null;
    }

    /** Writes the body at the start of the target and returns the number of bytes written. */
    public int findPosition(ByteBuffer3 target) {
        if (records != null) {
            return records.write(target);
        }
        if (data == null) {
            return 0;
        }
        return body().copyTo(target);
    }
}
