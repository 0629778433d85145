package com.spire.pdf.packages;

/**
 * A table of a font being subset that takes a count a subsetting step gives it, such as the
 * glyph count that the maximum profile ('maxp') records once the glyphs are written.
 */
public interface ContentSink {
    void write(int value);
}
