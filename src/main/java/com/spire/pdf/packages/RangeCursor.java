package com.spire.pdf.packages;

/**
 * Builds a table of one item that is kept as it was read: the item is made from the table's
 * data when it is asked for, and the table adds nothing of its own when it is written back, so
 * its data goes out as it came in.
 *
 * @param <T> the item the table's data makes
 */
public abstract class RangeCursor<T extends AbstractRangeSource> extends TwoPartBase<T> {

    public RangeCursor(AnnotationSettings settings) {
        super(settings);
    }

    public RangeCursor(ByteBuffer3 bytes) {
        super(bytes);
    }

    /** No data of its own to write: the data read is written. */
    @Override
    public int getCount() {
        return 0;
    }

    /** Nothing is kept that a change would make stale. */
    @Override
    public void notifyChanged() {
    }

    @Override
    public boolean hasCapacity() {
        return true;
    }

    /** No data of its own to write. */
    @Override
    public int fillBuffer(ByteBuffer3 target) {
        return 0;
    }
}
