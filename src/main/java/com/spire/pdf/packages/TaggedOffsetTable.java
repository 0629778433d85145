package com.spire.pdf.packages;

/**
 * A font layout table made of a header of 16-bit fields, then a count and a list of tagged
 * records (a four-byte tag and a 16-bit offset each); each offset leads, from the start of the
 * table's data, to the child table that the subclass reads (as a script's language systems).
 */
public abstract class TaggedOffsetTable<T> extends AbstractRangeSource {
    private static final int FIELD_SIZE = 2;
    private static final int RECORD_SIZE = 6;

    protected final AnnotationSettings source;
    protected final int offset;
    protected final boolean enableManageObject;

    public TaggedOffsetTable(AnnotationSettings source, int offset, boolean enableManageObject) {
        super(source);
        this.source = source;
        this.offset = offset;
        this.enableManageObject = enableManageObject;
    }

    /** The number of header fields before the record count. */
    public abstract int getHeaderFieldCount();

    /** Reads the child table whose data starts the given slice. */
    public abstract T createItem(AnnotationSettings data, boolean enableManageObject);

    /** The header field at the given index: an offset, 0 where the table has no such child. */
    public int readOffset(int index) {
        return source.readUShort(offset + index * FIELD_SIZE);
    }

    private int recordStart(int index) {
        return offset + (getHeaderFieldCount() + 1) * FIELD_SIZE + index * RECORD_SIZE;
    }

    public int size() {
        return source.readUShort(offset + getHeaderFieldCount() * FIELD_SIZE);
    }

    /** The tag of the record at the given index, as its four bytes read big-endian. */
    public int readKeyValue(int index) {
        return source.readInt(recordStart(index));
    }

    public T getItem(int index) {
        return createItem(source.slice(source.readUShort(recordStart(index) + 4)), enableManageObject);
    }
}
