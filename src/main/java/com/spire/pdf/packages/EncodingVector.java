package com.spire.pdf.packages;

/**
 * The encoding of a CFF font as {@link TableDecoder2} reads it: for each of the 256 character
 * codes, the index of the glyph it selects and that glyph's string ID; 0 where the code has none.
 */
public class EncodingVector {
    public final int[] indexMap = new int[256];
    public final int[] glyphMap = new int[256];
}
