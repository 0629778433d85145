package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A font layout table made of a header of 16-bit fields followed by a list of
 * offsets (a count, then one 16-bit offset a child); each offset leads, from the
 * start of the table's data, to a child table that the subclass reads.
 */
public abstract class NodeListBase<T extends AbstractRangeSource> extends IndexSource implements Iterable<T> {
    public static final int FIELD_SIZE = 2;

    private final AnnotationSettings data;
    public final int offset;
    public final boolean lazy;

    public NodeListBase(AnnotationSettings data, int offset, boolean lazy) {
        super(data, offset, lazy);
        this.data = data;
        this.offset = offset;
        this.lazy = lazy;
    }

    public NodeListBase(IntValueOpList records) {
        this(records.source, records.position, false);
    }

    /** The number of header fields before the offset list. */
    public abstract int getKind();

    /** Reads the child table whose data starts the given slice. */
    public abstract T createChild(AnnotationSettings data, boolean lazy);

    public AnnotationSettings getSource() {
        return data;
    }

    /** The value of the header field at the given index. */
    public int resolveIndex(int index) {
        return data.readUShort(offset + index * FIELD_SIZE);
    }

    private int listStart() {
        return offset + getKind() * FIELD_SIZE;
    }

    public int size() {
        return data.readUShort(listStart());
    }

    public T get(int index) {
        int childOffset = data.readUShort(listStart() + FIELD_SIZE + index * FIELD_SIZE);
        return childOffset == 0 ? null : createChild(data.slice(childOffset), lazy);
    }

    public T getChild(int index) {
        return get(index);
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(index++);
            }
        };
    }
}
