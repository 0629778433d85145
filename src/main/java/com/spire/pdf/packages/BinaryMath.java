package com.spire.pdf.packages;

/** Powers of two, as a font's table directory needs them for its binary search fields. */
public final class BinaryMath {

    private BinaryMath() {
    }

    /** The largest power of two not above the value's low 16 bits, or 0 when they are 0. */
    public static int highestPowerOfTwo(int value) {
        return Integer.highestOneBit(value & 0xFFFF);
    }

    /** The base-2 logarithm of the value, rounded down; -1 for values that are not positive. */
    public static int log2(int value) {
        return value <= 0 ? -1 : 31 - Integer.numberOfLeadingZeros(value);
    }
}
