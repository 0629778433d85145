package com.spire.pdf.packages;

/**
 * The head of a device record of a font's 'hdmx' table: its pixel size and the largest width
 * at that size, a byte each.
 */
public class GlyphHeader {
    /** The pixel size. */
    public byte size;
    /** The largest width of a glyph at the size. */
    public byte depth;

    /** Reads the pixel size, then the largest width. */
    public static GlyphHeader fromStream(CmapInput input) {
        GlyphHeader header = new GlyphHeader();
        header.size = input.readByte();
        header.depth = input.readByte();
        return header;
    }
}
