package com.spire.pdf.packages;

/**
 * The sizes of baseline JPEG coding: 8 by 8 sample blocks, their 64 coefficients, the four
 * Huffman tables of each class, the four components of a scan, and the Huffman symbols with the
 * one reserved beside them when optimal tables are made.
 */
public final class BlockConstants {
    /** The width and height of a block, in samples. */
    public static final int operandCount = 8;

    /** The samples, and the coefficients, of a block. */
    public static final int cellCount = 64;

    public static final int BLOCK_SIZE = 64;

    public static final int BLOCK_LENGTH = 64;

    /** The Huffman tables of each class (DC and AC). */
    public static final int MAX_TABLES = 4;

    /** The components that one scan may hold, and the index of the last. */
    public static final int MAX_COMPONENTS = 4;

    public static final int MAX_TABLE_INDEX = 3;

    /** The 256 Huffman symbols and the reserved one. */
    public static final int SYMBOL_COUNT = 257;

    private BlockConstants() {
    }
}
