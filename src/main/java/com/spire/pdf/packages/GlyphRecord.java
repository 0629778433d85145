package com.spire.pdf.packages;

/**
 * The kinds of glyph record.
 */
public enum GlyphRecord {
    NONE
}
