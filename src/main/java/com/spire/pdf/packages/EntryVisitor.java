package com.spire.pdf.packages;

/**
 * The builder of a feature table (EntryValue) that a feature list builder keeps under a feature
 * tag: it holds the table's data as it was read, or none for a new, empty feature, and writes
 * that data back when the list is rebuilt.
 */
public class EntryVisitor extends NodeVisitor<EntryValue> {

    public EntryVisitor() {
    }

    public EntryVisitor(AnnotationSettings data, boolean lazy) {
        super(data);
    }

    @Override
    public EntryValue createItem(AnnotationSettings data) {
        return new EntryValue(data, true);
    }

    @Override
    public int getCount() {
        AnnotationSettings data = currentSource();
        return data == null ? 0 : data.size();
    }

    @Override
    public int fillBuffer(ByteBuffer3 target) {
        AnnotationSettings data = currentSource();
        return data == null ? 0 : data.copyTo(target);
    }

    @Override
    public boolean hasCapacity() {
        return true;
    }

    /** The data is kept as it is: nothing is derived from it that a change would make stale. */
    @Override
    public void notifyChanged() {
    }
}
