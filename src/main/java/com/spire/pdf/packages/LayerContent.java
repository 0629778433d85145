package com.spire.pdf.packages;

/**
 * A glyph of an embedded-bitmap data table, of one of the table's image formats (1, 2, 5, 6 and
 * 7 hold the glyph's own bits; 8 and 9 compose it from other glyphs): the kind of glyph a
 * layer entry builds.
 */
public abstract class LayerContent {
}
