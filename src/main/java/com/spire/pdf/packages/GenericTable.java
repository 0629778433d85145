package com.spire.pdf.packages;

/**
 * A table of a font file that has no reader of its own: it is kept as its header and its bytes,
 * and its builder writes those bytes back unchanged.
 */
public final class GenericTable extends BaseFilter {
    private GenericTable(PageContext header, AnnotationSettings data) {
        super(header, data);
    }

    /** The builder of a table of the header's tag over the given data. */
    public static Builder create(PageContext header, ByteBuffer3 data) {
        return new Builder(header, data);
    }

    /** Builds the table from its data as it stands. */
    public static final class Builder extends LazyCachedSource<GenericTable> {
        public Builder(PageContext header, ByteBuffer3 data) {
            super(header, data);
        }

        @Override
        public GenericTable createItem(AnnotationSettings data) {
            return new GenericTable(getSettings(), data);
        }
    }
}
