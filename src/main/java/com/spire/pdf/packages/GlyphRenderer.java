package com.spire.pdf.packages;

/**
 * Draws text onto a drawing surface at a baseline: laid-out glyph runs, or a string in the
 * surface's font. BitmapTextRenderer draws the bitmap glyphs of a bitmap surface.
 */
public abstract class GlyphRenderer {

    public abstract void drawImage(FontMetrics metrics, StringLookupA layout, float x, float baseline);

    public abstract void drawString(FontMetrics metrics, String text, float x, float baseline);
}
