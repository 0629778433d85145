package com.spire.pdf.packages;

/**
 * The "hmtx" table of a TrueType font, read from a stream: the advance width and left side
 * bearing of each of the first glyphs, then the left side bearings of the rest, which advance as
 * far as the last glyph with a width of its own.
 */
public class GlyphMetricsTable {
    private final GlyphMetric[] metrics;
    private final int[] leftSideBearings;

    /** Reads the table at the stream's position, for the counts the "hhea" and "maxp" tables give. */
    public GlyphMetricsTable(CmapInput stream, int numberOfHMetrics, int numGlyphs) {
        this.metrics = new GlyphMetric[numberOfHMetrics];
        for (int i = 0; i < numberOfHMetrics; i++) {
            GlyphMetric metric = new GlyphMetric();
            metric.advanceWidth = stream.readUInt16();
            metric.leftSideBearing = stream.readShort();
            this.metrics[i] = metric;
        }
        int rest = Math.max(0, numGlyphs - numberOfHMetrics);
        this.leftSideBearings = new int[rest];
        for (int i = 0; i < rest; i++) {
            this.leftSideBearings[i] = stream.readShort();
        }
    }

    /** The metrics of the glyph. */
    public GlyphMetric getMetrics(int glyph) {
        if (glyph < metrics.length) {
            return metrics[glyph];
        }
        GlyphMetric metric = new GlyphMetric();
        metric.advanceWidth = metrics.length == 0 ? 0 : metrics[metrics.length - 1].advanceWidth;
        int index = glyph - metrics.length;
        metric.leftSideBearing = index < leftSideBearings.length ? leftSideBearings[index] : 0;
        return metric;
    }

    public GlyphMetric getMetric(int glyph) {
        return getMetrics(glyph);
    }
}
