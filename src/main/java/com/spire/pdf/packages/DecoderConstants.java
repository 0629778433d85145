package com.spire.pdf.packages;

/**
 * The fixed sizes of baseline JPEG coding: 8 by 8 blocks of 64 coefficients,
 * 64-entry quantization tables, 8 bits of Huffman look-ahead and at most four
 * colour components.
 */
public final class DecoderConstants {

    /** Samples along one side of a block. */
    public static final int BLOCK_DIM = 8;
    /** Samples in one block. */
    public static final int BLOCK_SIZE = BLOCK_DIM * BLOCK_DIM;
    /** Coefficients in one block. */
    public static final int BLOCK_COEFFICIENTS = BLOCK_SIZE;
    /** Entries in one quantization table. */
    public static final int TABLE_SIZE = BLOCK_SIZE;
    /** Entries of a decoder's working array, one block. */
    public static final int ARRAY_SIZE = BLOCK_SIZE;
    /** Bits a Huffman decoder looks ahead before it decodes bit by bit. */
    public static final int LOOKUP_BITS = 8;
    /** Colour components a frame may hold. */
    public static final int MAX_COMPONENTS = 4;
    /** Components a scan may interleave. */
    public static final int COMPONENT_SLOTS = 4;

    private DecoderConstants() {
    }
}
