package com.spire.pdf.packages;

/**
 * How glyphs of vertical text are turned.
 */
public enum GlyphOrientation {
    MIXED_RIGHT, UPRIGHT, SIDEWAYS_RIGHT, SIDEWAYS_LEFT, SIDEWAYS, USE_GLYPH_ORIENTATION
}
