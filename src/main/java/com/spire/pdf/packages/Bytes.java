package com.spire.pdf.packages;

/**
 * Reads and writes the little-endian integers of a record's bytes.
 */
public final class Bytes {
    private Bytes() {
    }

    public static short readInt16(byte[] data, int offset) {
        return (short) ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
    }

    public static long readUInt32(byte[] data, int offset) {
        return ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | (long) (data[offset + 3] & 0xFF) << 24);
    }

    /**
     * The four bytes of the low 32 bits of the value.
     */
    public static byte[] toUInt32Bytes(long value) {
        return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
