package com.spire.pdf.packages;

/**
 * Stores a 32-bit word as four bytes, most significant first.
 */
public final class ByteStore {
    private ByteStore() {
    }

    public static void store(long value, byte[] out, int offset) {
        out[offset] = (byte) (value >>> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }
}
