package com.spire.pdf.packages;

/**
 * Reads bit fields of a value, bit 0 being the least significant.
 */
public final class BitFieldUtil {
    private BitFieldUtil() {
    }

    public static boolean isBitSet(long value, int bit) {
        return (value >>> bit & 1L) != 0;
    }

    /**
     * The bits from the first to the last, both included, as a number.
     */
    public static long getBits(long value, int first, int last) {
        int count = last - first + 1;
        long mask = count >= 64 ? -1L : (1L << count) - 1;
        return value >>> first & mask;
    }
}
