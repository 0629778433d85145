package com.spire.pdf.packages;

/**
 * Small helpers of the JPEG coder: rounding of sizes, copies of sample rows, and the order in
 * which a block's coefficients are coded.
 */
public final class BlockUtils {
    /**
     * The natural (row by row) position of each coefficient in zigzag coding order; the extra
     * entries keep a corrupt run from reading past the block.
     */
    public static final int[] emptyInts = {
        0, 1, 8, 16, 9, 2, 3, 10,
        17, 24, 32, 25, 18, 11, 4, 5,
        12, 19, 26, 33, 40, 48, 41, 34,
        27, 20, 13, 6, 7, 14, 21, 28,
        35, 42, 49, 56, 57, 50, 43, 36,
        29, 22, 15, 23, 30, 37, 44, 51,
        58, 59, 52, 45, 38, 31, 39, 46,
        53, 60, 61, 54, 47, 55, 62, 63,
        63, 63, 63, 63, 63, 63, 63, 63,
        63, 63, 63, 63, 63, 63, 63, 63
    };

    private BlockUtils() {
    }

    /** a / b rounded up, for a >= 0 and b > 0. */
    public static int ceilDiv(int a, int b) {
        return (a + b - 1) / b;
    }

    /** a rounded up to the next multiple of b. */
    public static int roundUpToMultiple(int a, int b) {
        return ceilDiv(a, b) * b;
    }

    /** x shifted right by the given bits, keeping its sign. */
    public static int shiftRight(int x, int shift) {
        return x >> shift;
    }

    /**
     * Copies count rows of width samples from src, from row srcRow on, to dst from row dstRow on,
     * one row after the other, so that a copy to the next row repeats a row.
     */
    public static void copyRows(BlockSource src, int srcRow, BlockSource dst, int dstRow, int count, int width) {
        for (int i = 0; i < count; i++) {
            System.arraycopy(src.getRow(srcRow + i), 0, dst.getRow(dstRow + i), 0, width);
        }
    }

    /** Copies count rows of width samples from src, from row srcRow on, into the rows of dst. */
    public static void copyToRows(BlockSource src, int srcRow, byte[][] dst, int dstRow, int count, int width) {
        for (int i = 0; i < count; i++) {
            System.arraycopy(src.getRow(srcRow + i), 0, dst[dstRow + i], 0, width);
        }
    }
}
