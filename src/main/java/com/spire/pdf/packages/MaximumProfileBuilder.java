package com.spire.pdf.packages;

/**
 * The builder of a font's 'maxp' table (the maximum profile): it keeps the table's bytes and,
 * as the sink a subsetting step writes the subset's glyph count to, sets that count (the
 * big-endian 16-bit number after the 4-byte version) in them.
 */
public class MaximumProfileBuilder extends LazyCachedSource<MaximumProfileBuilder.Table> implements ContentSink {
    /** Where the glyph count stands in the table. */
    private static final int NUM_GLYPHS_OFFSET = 4;

    public MaximumProfileBuilder(PageContext header, ByteBuffer3 data) {
        super(header, data);
    }

    public static MaximumProfileBuilder create(PageContext header, ByteBuffer3 data) {
        return new MaximumProfileBuilder(header, data);
    }

    @Override
    public Table createItem(AnnotationSettings data) {
        return new Table(getSettings(), data);
    }

    /** Sets the glyph count of the table. */
    @Override
    public void write(int glyphCount) {
        ByteBuffer3 data = getRaw();
        data.putShort(NUM_GLYPHS_OFFSET, glyphCount);
        setRaw(data);
    }

    /** The 'maxp' table as read: its bytes, with the glyph count they give. */
    public static final class Table extends BaseFilter {
        Table(PageContext header, AnnotationSettings data) {
            super(header, data);
        }
    }
}
