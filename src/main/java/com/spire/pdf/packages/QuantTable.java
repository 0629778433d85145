package com.spire.pdf.packages;

/**
 * A JPEG quantization table: the 64 quantizer values of an 8x8 block, in zig-zag order as the
 * table is written.
 */
public class QuantTable {
    public final short[] values = new short[64];
}
