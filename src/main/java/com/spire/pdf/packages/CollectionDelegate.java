package com.spire.pdf.packages;

/**
 * Builds the body of one format of a font layout table: a number of 16-bit fields, then a list of
 * records, read from the data at its base. It tells how many bytes the body takes, writes it (from
 * the fields and records once they have been set or read, else as the data gives it) and forgets
 * what it read when the data is set again. A subclass reads the format's table of type T and its
 * list of records of type S, and tells how many fields come before the list.
 */
public abstract class CollectionDelegate<T, S extends WritableRecord> {
    private final AnnotationSettings data;
    private final int base;
    private int[] fields;
    private LazyIndexedList<S> records;

    /** A new, empty body. */
    public CollectionDelegate() {
        this((AnnotationSettings) null, 0, false);
    }

    /** A body for a table already made. */
    public CollectionDelegate(T table) {
        this((AnnotationSettings) null, 0, false);
    }

    /** The body at the start of the data. */
    public CollectionDelegate(AnnotationSettings data, boolean canonical) {
        this(data, 0, canonical);
    }

    /** The body whose fields start at {@code base} in the data. */
    public CollectionDelegate(AnnotationSettings data, int base, boolean canonical) {
        this.data = data;
        this.base = base;
        if (data == null) {
            clearState();
        }
    }

    /** Reads the format's table from its data. */
    public abstract T createTreeItem(AnnotationSettings data, int index, boolean canonical);

    /** Reads the format's list of records from its data. */
    public abstract LazyIndexedList<S> createSequence(AnnotationSettings data, int index);

    /** The number of 16-bit fields the format has before its list. */
    public abstract int defaultOffset();

    /** Sets the fields of a new, empty body. */
    public abstract void clearState();

    /** Sets the field at the index to the value. */
    public void initialize(int index, int value) {
        if (fields == null) {
            fields = readFields();
        }
        fields[index] = value;
    }

    private int fieldsSize() {
        return 2 * defaultOffset();
    }

    private int[] readFields() {
        int[] values = new int[defaultOffset()];
        if (data != null) {
            for (int i = 0; i < values.length; i++) {
                values[i] = data.readUShort(base + 2 * i);
            }
        }
        return values;
    }

    /** The records of the body, read from the data the first time they are asked for. */
    private LazyIndexedList<S> getRecords() {
        if (records == null && data != null) {
            records = createSequence(data.slice(base + fieldsSize()), 0);
        }
        return records;
    }

    /** The number of bytes the body takes when written. */
    public int countItems() {
        LazyIndexedList<S> list = getRecords();
        if (list == null) {
            return fields == null ? 0 : fieldsSize();
        }
        return fieldsSize() + list.endOffset();
    }

    /** Forgets the fields and records read, so that they are read from the data again. */
    public void reset() {
        records = null;
        if (data != null) {
            fields = null;
        }
    }

    /** Writes the body at the start of the target and returns the number of bytes written. */
    public int findPosition(ByteBuffer3 target) {
        if (records == null && fields == null) {
            return data == null ? 0 : data.slice(base).copyTo(target);
        }
        int[] values = fields != null ? fields : readFields();
        for (int i = 0; i < values.length; i++) {
            target.putShort(2 * i, values[i]);
        }
        LazyIndexedList<S> list = getRecords();
        int written = fieldsSize();
        if (list != null) {
            written += list.write(target.slice(written));
        }
        return written;
    }
}
