package com.spire.pdf.packages;

/**
 * A metafile record that copies a bitmap through a mask (EMR_MASKBLT): the destination rectangle,
 * the raster operation, the source and mask positions, and where the source and mask bitmaps'
 * headers and bits lie in the record, how large the bits are and how their colours are given.
 */
public class NamesOperand {
    public int destX;
    public int destY;
    public int width;
    public int height;
    public int rop;
    public int srcX;
    public int srcY;
    public int usage;
    public int headerOffset;
    public int bitsOffset;
    public int bitsSize;
    public int maskX;
    public int maskY;
    public int maskHeaderOffset;
    public int maskBitsOffset;
    public int maskBitsSize;
}
