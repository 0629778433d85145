/*
 * A BitString that can be built from an int bit mask or from another BitString, with named masks
 * for single bits.
 */
package com.spire.pdf.packages;

public class AccessFlags2 extends BitString {
    /**
     * Each FLAG_BITn equals 2 to the power n, so masks combine with bitwise OR; for example
     * FLAG_BIT0 | FLAG_BIT7 gives 129.
     */
    public static final int FLAG_BIT0 = 1;
    public static final int FLAG_BIT1 = 2;
    public static final int FLAG_BIT2 = 4;
    public static final int FLAG_BIT3 = 8;
    public static final int FLAG_BIT4 = 16;
    public static final int FLAG_BIT5 = 32;
    public static final int FLAG_BIT6 = 64;
    public static final int FLAG_BIT7 = 128;
    public static final int FLAG_BIT15 = 32768;
    /**
     * The USAGE_BITn masks hold the same values as the matching FLAG_BITn masks.
     */
    public static final int USAGE_BIT0 = 1;
    public static final int USAGE_BIT1 = 2;
    public static final int USAGE_BIT2 = 4;
    public static final int USAGE_BIT3 = 8;
    public static final int USAGE_BIT4 = 16;
    public static final int USAGE_BIT5 = 32;
    public static final int USAGE_BIT6 = 64;
    public static final int USAGE_BIT7 = 128;
    public static final int USAGE_BIT15 = 32768;

    /**
     * Hands BitString the bytes and pad-bit count that intToBytes and padBitsOf derive from the
     * int.
     */
    public AccessFlags2(int b) {
        super(intToBytes(b), padBitsOf(b));
    }

    /**
     * Reuses the other BitString's bytes and pad-bit count.
     */
    public AccessFlags2(BitString bitString) {
        super(bitString.getBytes(), bitString.getPadBits());
    }
}
