package com.spire.pdf.packages;

/**
 * The charstrings of a font program, one entry per glyph in glyph order.
 */
public class CharStringTable {
    public XorStringCodec2[] entries;
}
