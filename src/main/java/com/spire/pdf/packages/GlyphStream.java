package com.spire.pdf.packages;

/**
 * One device record of a font's 'hdmx' table: the pixel size it is for, the largest width at
 * that size, and the width of each glyph.
 */
public class GlyphStream {
    /** The pixel size. */
    public byte size;
    /** The largest width of a glyph at the size. */
    public byte depth;
    /** The width of each glyph at the size. */
    public byte[] data;
}
