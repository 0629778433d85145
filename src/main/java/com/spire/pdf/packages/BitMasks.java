/*
 * Holds int and long constants and two stateless static helpers: one keeps only a chosen run of
 * bits from an int, the other reverses a per-character XOR over a string.
 */
package com.spire.pdf.packages;

public class BitMasks {
    public static final int BITS_16 = 16;
    public static final int BIT_MASK_ONE = 1;
    public static final long FLAGS_LOW = 2147746304L;
    public static final int NONE = 0;
    public static final int HIGH_MASK = 64512;
    public static final long FLAGS_HIGH = 2147942414L;
    public static final long ZERO_LONG = 0L;

    /** The masks of the low n bits of a byte, for n from 0 to 8. */
    public static final int[] MASKS = {0x00, 0x01, 0x03, 0x07, 0x0F, 0x1F, 0x3F, 0x7F, 0xFF};

    private BitMasks() {
    }

    /**
     * Builds the result one bit at a time by ORing in bit i of n for each i from start to start +
     * length - 1, so every other bit is zero. For example, n = 0b1011 with start 1 and length 2
     * gives 0b0010. A length of zero or less returns 0.
     */
    public static int extractBits(final int n, int start, final int length) {
        int tailMask = 0;

        for (int i = start, e = start + length; i < e; ++i) {
            tailMask |= n & (int) Math.pow(2.0D, i);
        }
        return tailMask;
    }

    // XOR-decodes from the end, alternating keys 0x12 and 0x0D
    public static String decodeString(Object encoded) {
        // The argument must be a String; any other type fails here with ClassCastException.
        String scrambled = (String) encoded;
        int scrambledLen = scrambled.length();
        char[] output = new char[scrambledLen];
        int i = scrambledLen - 1;

        while (i >= 0) {
            output[i] = (char) (scrambled.charAt(i) ^ 0x12);
            --i;
            if (i < 0) {
                break;
            }
            output[i] = (char) (scrambled.charAt(i) ^ 0x0D);
            --i;
        }
        return new String(output);
    }
}
