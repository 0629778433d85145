package com.spire.pdf.packages;

/**
 * Fills and compares byte arrays, handing on to ArrayUtil.
 */
public final class ByteArrayUtil {
    private ByteArrayUtil() {
    }

    public static void fill(byte[] array, byte value) {
        ArrayUtil.fill(array, value);
    }

    public static boolean sameBytes(byte[] a, byte[] b) {
        return ArrayUtil.sameBytes(a, b);
    }
}
