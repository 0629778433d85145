package com.spire.pdf.packages;

/**
 * Arithmetic on numbers read as unsigned.
 */
public final class UnsignedHelper {

    private UnsignedHelper() {
    }

    /** Compares the two as unsigned 64-bit numbers. */
    public static int compareLongs(long a, long b) {
        return Long.compareUnsigned(a, b);
    }
}
