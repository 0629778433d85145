package com.spire.pdf.packages;

/**
 * The typical tables of the JPEG standard (ITU-T T.81, annex K) that the encoder starts from:
 * the luminance and chrominance quantization tables (K.1, K.2), in the zigzag order a DQT segment
 * gives them, and the Huffman tables of annex K.3, which HuffmanTables holds.
 */
public final class StandardJpegTables {
    public static final byte[] LUMINANCE_QUANT = {
            16, 11, 12, 14, 12, 10, 16, 14, 13, 14, 18, 17, 16, 19, 24, 40,
            26, 24, 22, 22, 24, 49, 35, 37, 29, 40, 58, 51, 61, 60, 57, 51,
            56, 55, 64, 72, 92, 78, 64, 68, 87, 69, 55, 56, 80, 109, 81, 87,
            95, 98, 103, 104, 103, 62, 77, 113, 121, 112, 100, 120, 92, 101, 103, 99
    };

    public static final byte[] CHROMINANCE_QUANT = {
            17, 18, 18, 24, 21, 24, 47, 26, 26, 47, 99, 66, 56, 66, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99
    };

    public static final byte[] DC_LUMINANCE_BITS = HuffmanTables.dcLuminanceBits;
    public static final byte[] DC_LUMINANCE_VALUES = HuffmanTables.dcLuminanceValues;
    public static final byte[] DC_CHROMINANCE_BITS = HuffmanTables.dcChrominanceBits;
    public static final byte[] DC_CHROMINANCE_VALUES = HuffmanTables.dcChrominanceValues;
    public static final byte[] AC_LUMINANCE_BITS = HuffmanTables.acLuminanceBits;
    public static final byte[] AC_LUMINANCE_VALUES = HuffmanTables.acLuminanceValues;
    public static final byte[] AC_CHROMINANCE_BITS = HuffmanTables.acChrominanceBits;
    public static final byte[] AC_CHROMINANCE_VALUES = HuffmanTables.acChrominanceValues;

    private StandardJpegTables() {
    }
}
