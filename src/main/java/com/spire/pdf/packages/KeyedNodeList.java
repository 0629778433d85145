package com.spire.pdf.packages;

/**
 * The builder of a multiple substitution subtable of format 1 (CompositeList): format 1, the
 * coverage offset and the sequence offsets, with the coverage table and the sequences after them.
 * It keeps the data of a format-1 subtable it is made from and writes it back as it is; made new,
 * or from a subtable of another format, it holds and writes nothing.
 */
public class KeyedNodeList {
    private static final int FORMAT = 1;

    private AnnotationSettings data;

    public KeyedNodeList() {
    }

    /** The builder of the subtable that the sequence reader reads; null gives an empty one. */
    public KeyedNodeList(RootLevelBucket table) {
        if (table != null) {
            this.data = table.getSequence();
        }
    }

    /** The builder of the subtable data, kept only when the subtable is of format 1. */
    public KeyedNodeList(AnnotationSettings data, boolean dataIsCanonical) {
        if (data != null && data.length() >= 2 && data.readUShort(0) == FORMAT) {
            this.data = data;
        }
    }

    /** The number of bytes the subtable is written in. */
    public int count() {
        return this.data == null ? 0 : this.data.length();
    }

    /** Writes the subtable to the start of the target and returns the number of bytes written. */
    public int indexOf(ByteBuffer3 target) {
        return this.data == null ? 0 : this.data.copyTo(target);
    }

    /** Lets the subtable's data go, as a builder does once the table it was made from has changed. */
    public void clearItems() {
        this.data = null;
    }
}
