package com.spire.pdf.packages;

/**
 * Reads stored 32-bit values as unsigned.
 */
public final class UnsignedValues {

    private UnsignedValues() {
    }

    /** The low 32 bits of the value as an unsigned number. */
    public static long toUnsigned(long value) {
        return value & 0xFFFFFFFFL;
    }
}
