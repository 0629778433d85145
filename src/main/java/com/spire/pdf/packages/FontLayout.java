package com.spire.pdf.packages;

/**
 * How a font lays its glyphs out: the number of glyphs it holds.
 */
public interface FontLayout {
    long getGlyphCount();
}
