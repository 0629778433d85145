package com.spire.pdf.packages;

/**
 * What a run of glyphs is drawn on: as text at a point where the glyphs sit unmoved, else as the
 * outline of the glyphs.
 */
public interface GlyphCanvas {

    void drawText(String text, float x, float y);

    void drawPath(GraphicsCanvas path);
}
