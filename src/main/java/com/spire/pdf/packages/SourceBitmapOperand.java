package com.spire.pdf.packages;

/**
 * A metafile record that creates a brush from a device-independent bitmap: the index of the
 * object it creates, how the bitmap's colours are given, and where the bitmap's header and bits
 * lie in the record and how large the bits are.
 */
public class SourceBitmapOperand {
    public int index;
    public int usage;
    public int headerOffset;
    public int bitsOffset;
    public int bitsSize;
}
