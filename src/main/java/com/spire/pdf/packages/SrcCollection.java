/*
 * A lazily indexed list of Src items, four units per item, where each item is built on demand from
 * the shared settings and its index. The public constructors start at offset 0 with a given count
 * and an optional capacity.
 */
package com.spire.pdf.packages;

public final class SrcCollection extends LazyIndexedList<Src> {
    private SrcCollection(final ByteBuffer3 source) {
        super(source);
    }

    public SrcCollection(final AnnotationSettings settings, final int count) {
        super(settings, 0, count);
    }

    @Override
    public Src createItem(final AnnotationSettings settings, final int index) {
        return new Src(settings, index);
    }

    @Override
    public int stride() {
        return 4;
    }

    public SrcCollection(final AnnotationSettings settings, final int count, final int capacity) {
        super(settings, 0, count, capacity);
    }
}
