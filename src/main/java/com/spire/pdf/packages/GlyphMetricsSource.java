package com.spire.pdf.packages;

/**
 * Where a font's measures are read from: the metrics of a text set in the font under a matrix,
 * and the advance of a character.
 */
public interface GlyphMetricsSource {

    /** The metrics of the text set in the font, under the matrix. */
    LayoutMetrics createGlyphMetrics(String text, TextContext context, AffineMatrix3 matrix);

    /** The advance of the character's glyph, rounded to a whole unit. */
    int getWidth(char c);
}
