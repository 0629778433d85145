package com.spire.pdf.packages;

// Reads and writes 16-bit values as a compound file stores them, low byte first.
public final class NumberUtilities {

    private NumberUtilities() {
    }

    public static int bytesToUnsignedShort(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
    }

    public static byte[] shortToBytes(int value) {
        return new byte[] {(byte) value, (byte) (value >> 8)};
    }
}
