/*
 * Turns length bytes from offset into twice as many lower-case hex characters, writing the high
 * half of each byte first.
 */
package com.spire.pdf.packages;

/**
 * Writes bytes as lower-case hexadecimal digits, two a byte.
 */
public final class HexUtil {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }

    public static String encodeRange(byte[] data, int offset, int length) {
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            // Masking turns a negative byte such as -1 into 255, which gives "ff" instead of a
            // negative array index.
            int b = data[offset + i] & 0xFF;
            out[2 * i] = DIGITS[b >>> 4];
            out[2 * i + 1] = DIGITS[b & 0x0F];
        }
        return new String(out);
    }
}
