package com.spire.pdf.packages;

/**
 * Operations on natural numbers held as arrays of 32-bit words, least significant word first.
 */
public final class BigMath {
    private BigMath() {
    }

    /**
     * Shifts the first {@code len} words of {@code z} up by {@code c} bits (1 to 31) in place,
     * shifting in the top bits of {@code ci}; returns the bits shifted out of the top word.
     */
    public static int shiftUpBits(int len, int[] z, int c, int ci) {
        for (int i = 0; i < len; ++i) {
            int next = z[i];
            z[i] = (next << c) | (ci >>> (32 - c));
            ci = next;
        }
        return ci >>> (32 - c);
    }
}
