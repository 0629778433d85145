package com.spire.pdf.packages;

/**
 * The editable form of a block of records built from the bytes they were read from: it counts
 * the bytes the records need and writes them into a buffer. {@link #getRecordStore} gives the
 * bytes read; {@link #markModified} notes that the records were changed since.
 *
 * @param <T> the records as read, that a counter can be copied from
 */
public abstract class RecordCounter<T> {
    private AnnotationSettings records;
    private boolean modified;

    protected RecordCounter(AnnotationSettings records) {
        this.records = records;
    }

    /** The number of bytes the records take when written. */
    public abstract int getCount();

    /** Whether there are records to write. */
    public abstract boolean hasRecords();

    /** Writes the records into the buffer given and returns the number of bytes written. */
    public abstract int writeRecordsTo(ByteBuffer3 out);

    /** The bytes the records were read from. */
    protected AnnotationSettings getRecordStore() {
        return records;
    }

    protected void markModified() {
        modified = true;
    }
}
