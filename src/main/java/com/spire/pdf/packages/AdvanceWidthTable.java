package com.spire.pdf.packages;

/**
 * The horizontal metrics ('hmtx') table of a TrueType font: a pair of advance width and left side
 * bearing for each of the first numberOfHMetrics glyphs (the count the 'hhea' table gives), the
 * last advance width standing for every glyph after them.
 */
public final class AdvanceWidthTable extends BaseFilter {
    private final int metricsCount;

    public AdvanceWidthTable(PageContext header, AnnotationSettings data, int metricsCount) {
        super(header, data);
        this.metricsCount = metricsCount;
    }

    /** The advance width of the glyph, in font units. */
    public int getAdvanceWidth(int glyphIndex) {
        if (this.metricsCount <= 0) {
            return 0;
        }
        int index = glyphIndex < this.metricsCount ? glyphIndex : this.metricsCount - 1;
        return this.data.readUnsignedShort(index * 4);
    }
}
