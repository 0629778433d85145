package com.spire.pdf.packages;

/**
 * A metafile record that draws a bitmap stretched from a source rectangle into a destination
 * rectangle: the two rectangles, where the bitmap's header and bits lie in the record and how
 * large the bits are, and how the colours of the bitmap are given.
 */
public class StateOperand {
    public int destX;
    public int destY;
    public int destWidth;
    public int destHeight;
    public int srcX;
    public int srcY;
    public int srcWidth;
    public int srcHeight;
    public int headerOffset;
    public int bitsOffset;
    public int bitsSize;
    public int usage;
}
