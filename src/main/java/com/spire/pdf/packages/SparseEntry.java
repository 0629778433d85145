package com.spire.pdf.packages;

/**
 * The builder of a table of tagged offsets (ParsedTableMap) that a table list builder
 * (ItemFactory) keeps under a tag: it holds the table's data as it was read, or none for a new,
 * empty table, and writes that data back when the list is rebuilt.
 */
public class SparseEntry extends NodeVisitor<ParsedTableMap> {
    private int offset;

    public SparseEntry() {
    }

    /** The table whose data starts at the offset of the data. */
    public SparseEntry(AnnotationSettings data, int offset, boolean lazy) {
        super(data);
        this.offset = offset;
    }

    @Override
    public ParsedTableMap createItem(AnnotationSettings data) {
        return new ParsedTableMap(data, this.offset, true);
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
