package com.spire.pdf.packages;

/**
 * The sizes a baseline JPEG decoder keeps tables for.
 */
public final class JpegLimits {
    /** Components a frame can have. */
    public static final int COMPONENT_COUNT = 4;
    /** Coefficients in an 8x8 block. */
    public static final int COEFFICIENT_COUNT = 64;
    /** Huffman tables of each class a stream can define. */
    public static final int TABLE_COUNT = 4;

    private JpegLimits() {
    }
}
