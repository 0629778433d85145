/*
 * Caches a count over a set of records and uses -1 to mean it must be recomputed. getCount fills
 * the cache through computeValue, calling flush first when isDeferred holds. writeRecordsTo writes
 * the records and resets the cache to -1, so the next getCount recomputes. The constructor's
 * deferred flag, forced false when there are no records, is what flush passes on to reloadRecords.
 */
package com.spire.pdf.packages;

public abstract class LazyCounter<T extends RecordHolder>
        extends RecordCounter<T> {

    private final boolean deferred;
    private int cachedValue;

    public LazyCounter(AnnotationSettings records, boolean deferred) {
        super(records);
        // A null record set can never be deferred, which also keeps the next branch from reading
        // the length of null.
        this.deferred = records == null ? false : deferred;
        if (this.deferred) {
            // In deferred mode the starting count is simply the records' length.
            cachedValue = records.getLength();
        } else {
            // -1 marks a value that is computed on demand
            if (records == null || records.getLength() == 0) {
                cachedValue = 0;
            } else {
                cachedValue = -1;
                markModified();
            }
        }
    }

    public LazyCounter(T copy) {
        this(copy.getRecords(), copy.deferred);
    }

    @Override
    public final int getCount() {
        if (cachedValue == -1) {
            if (isDeferred()) {
                flush();
            }
            cachedValue = computeValue();
        }
        return cachedValue;
    }

    @Override
    public final boolean hasRecords() {
        return getCount() > 0;
    }

    @Override
    public final int writeRecordsTo(ByteBuffer3 out) {
        if (isDeferred()) {
            getRecordStore().copyTo(out);
        } else {
            writeDirect(out);
        }
        // Returns whatever count is cached, which is -1 if getCount was not called since the last
        // reset.
        int count = cachedValue;
        cachedValue = -1;
        return count;
    }

    public abstract void writeDirect(ByteBuffer3 out);

    public abstract boolean isDeferred();

    public void flush() {
        if (isDeferred()) {
            reloadRecords(getRecordStore(), deferred);
            cachedValue = -1; // invalidate cache
            markModified();
        }
    }

    public abstract void reloadRecords(AnnotationSettings records, boolean removeTail);

    public abstract int computeValue();
}
