package com.spire.pdf.packages;

/**
 * A font layout table that a {@link SparseEntryTable} reads as its record, made of a header of
 * 16-bit fields followed by a list of offsets (a count, then one 16-bit offset a child); each
 * offset leads, from the start of the table's data, to a child table that the subclass reads.
 */
public abstract class FactoryBase<T> extends RecordItem {
    private static final int FIELD_SIZE = 2;

    private final AnnotationSettings data;
    private final boolean lazy;

    public FactoryBase(AnnotationSettings data, boolean lazy) {
        super(data, 0, lazy);
        this.data = data;
        this.lazy = lazy;
    }

    /** The number of header fields before the offset list. */
    public abstract int initialSize();

    /** Reads the child table whose data starts the given slice. */
    public abstract T createItem(AnnotationSettings data, boolean lazy);

    @Override
    public int getKind() {
        return initialSize();
    }
}
