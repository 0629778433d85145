package com.spire.pdf.packages;

/**
 * Reads and writes the big-endian integers of a record's bytes, as colour profile tags and
 * JPEG 2000 boxes store them.
 */
public final class Bytes {
    private Bytes() {
    }

    public static short readInt16(byte[] data, int offset) {
        return ByteUtils.readShortBigEndian(data, offset);
    }

    public static long readUInt32(byte[] data, int offset) {
        return ByteReader.readInt(data, offset) & 0xFFFFFFFFL;
    }

    /**
     * The four bytes of the low 32 bits of the value.
     */
    public static byte[] toUInt32Bytes(long value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
