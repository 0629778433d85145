/*
 * A bit string built either from another bit string or from an int of flag bits; its text form
 * shows the first byte in hex.
 */
package com.spire.pdf.packages;

public class BitFlagSet2 extends BitString {
    public static final int FLAG_8 = 8;
    public static final int FLAG_4 = 4;
    public static final int FLAG_64 = 64;
    public static final int FLAG_32 = 32;
    public static final int FLAG_1 = 1;
    public static final int FLAG_16 = 16;
    public static final int FLAG_128 = 128;
    public static final int FLAG_2 = 2;

    public BitFlagSet2(BitString bitString) {
        super(bitString.getBytes(), bitString.getPadBits());
    }

    public BitFlagSet2(int bits) {
        super(intToBytes(bits), padBitsOf(bits));
    }

    @Override
    public String toString() {
        // Only bytes[0] is printed, so FLAG_1 to FLAG_128, the eight bits of that byte, are what
        // it shows.
        return LabelDecoder.decode("") + Integer.toHexString(bytes[0] & 0xFF);
    }
}
