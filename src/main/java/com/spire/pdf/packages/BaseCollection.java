package com.spire.pdf.packages;

/**
 * Base of the builders of a font layout table that comes in several formats: the table starts
 * with its format number, which the base reads and writes; a subclass builds the rest of the
 * table through the builder of its format and makes the table of type T from the data.
 */
public abstract class BaseCollection<T> {
    /** The size of the format field the table starts with. */
    public static final int FORMAT_SIZE = 2;

    /** The table's format, as its first field gives it. */
    protected int nestingDepth;

    public BaseCollection() {
    }

    public BaseCollection(AnnotationSettings source, boolean strict) {
        this.nestingDepth = source.readUShort(0);
    }

    /** Where in the source the format's own fields start: right after the format field. */
    public int getConfig() {
        return FORMAT_SIZE;
    }

    /** Makes the table from its data. */
    public abstract T createChild(AnnotationSettings data);

    /** The number of bytes the base writes: the format field. */
    public int countItems() {
        return FORMAT_SIZE;
    }

    /** Forgets what was built from the data; the base keeps nothing of it. */
    public void reset() {
    }

    /** Writes the format field at the start of the target and returns the bytes written. */
    public int findPosition(ByteBuffer3 target) {
        return target.putShort(0, nestingDepth);
    }

    /** Whether the table is ready to be written: the base always is. */
    public boolean isFull() {
        return true;
    }
}
