package com.spire.pdf.packages;

/**
 * What a TrueType font processor keeps about the glyph widths it read.
 */
public class FontWidthInfo {
}
