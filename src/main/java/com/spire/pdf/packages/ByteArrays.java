package com.spire.pdf.packages;

/**
 * Makes and compares byte arrays.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] allocate(int length) {
        return new byte[length];
    }

    /** Whether the length bytes of a at aOffset equal those of b at bOffset. */
    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int length) {
        if (aOffset + length > a.length || bOffset + length > b.length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }
}
