package com.spire.pdf.packages;

/**
 * The kind of a glyph's outline record in a font: a simple glyph or one composed of other glyphs.
 */
public enum RecordType {
    SIMPLE_GLYPH,
    COMPOSITE_GLYPH
}
