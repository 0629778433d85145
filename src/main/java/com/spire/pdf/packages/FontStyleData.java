package com.spire.pdf.packages;

/**
 * The style data of text set in a glyph font, made new for each run of text.
 */
public class FontStyleData {
}
