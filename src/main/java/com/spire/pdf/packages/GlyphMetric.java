package com.spire.pdf.packages;

/**
 * A glyph's horizontal metrics: how far it advances the pen and how far its
 * outline starts from the pen.
 */
public class GlyphMetric {
    public int advanceWidth;
    public int leftSideBearing;
}
