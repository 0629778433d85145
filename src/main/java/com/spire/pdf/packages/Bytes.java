package com.spire.pdf.packages;

/**
 * Reads and writes the little-endian integers of a record's bytes.
 */
public final class Bytes {
    private Bytes() {
    }

    public static short readInt16(byte[] data, int offset) {
        return ByteCodec2.readShort(data, offset);
    }

    public static long readUInt32(byte[] data, int offset) {
        return ByteCodec2.readInt(data, offset) & 0xFFFFFFFFL;
    }

    /**
     * The four bytes of the low 32 bits of the value.
     */
    public static byte[] toUInt32Bytes(long value) {
        return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
