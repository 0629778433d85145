package com.spire.pdf.packages;

/**
 * A glyph's horizontal metrics: how far it advances the pen and how far its
 * outline starts from the pen.
 */
public class GlyphMetric {
    public int advanceWidth;
    public int leftSideBearing;

    /** Writes the metric as an "hmtx" entry: the advance width, then the left side bearing. */
    public void writeTo(ByteWriter2 writer) {
        writer.writeShort(advanceWidth);
        writer.writeShort(leftSideBearing);
    }
}
