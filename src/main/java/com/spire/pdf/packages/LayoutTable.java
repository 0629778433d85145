package com.spire.pdf.packages;

/**
 * The builder of a font's glyph location table (loca) over the table's data: an offset into the
 * glyph table for each glyph the maximum profile counts and one past the last, each short (two
 * bytes, the offset halved) or long (four bytes) as the font header's indexToLocFormat says.
 * Without the count, the table's length gives it.
 */
public final class LayoutTable extends LazyCachedSource<RunList> {
    private OffsetFormat format = OffsetFormat.LONG;
    private int count = -1;

    public LayoutTable(PageContext header, ByteBuffer3 data) {
        super(header, data);
    }

    public static LayoutTable create(PageContext header, ByteBuffer3 data) {
        return new LayoutTable(header, data);
    }

    public void setFormat(OffsetFormat format) {
        this.format = format;
        notifyChanged();
    }

    /** The number of glyphs (one offset fewer than the table holds). */
    public void setCount(int count) {
        this.count = count;
        notifyChanged();
    }

    @Override
    public RunList createItem(AnnotationSettings data) {
        int entrySize = this.format == OffsetFormat.SHORT ? 2 : 4;
        int glyphs = this.count >= 0 ? this.count : data.length() / entrySize - 1;
        return new RunList(getSettings(), data, this.format, glyphs, null);
    }
}
