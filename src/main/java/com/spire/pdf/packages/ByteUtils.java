package com.spire.pdf.packages;

/**
 * Writes and reads big-endian values in byte arrays, as image formats such as PNG and TIFF store
 * them. The value comes first, then the array and the offset.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static void putInt(int value, byte[] data, int offset) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }

    public static void writeUnsignedInt(long value, byte[] data, int offset) {
        putInt((int) value, data, offset);
    }

    public static void writeUInt32(long value, byte[] data, int offset) {
        putInt((int) value, data, offset);
    }

    /**
     * Writes the low 32 bits of the value (a C long), as a PNG chunk type is written.
     */
    public static void writeLong(long value, byte[] data, int offset) {
        putInt((int) value, data, offset);
    }

    public static short readShortBigEndian(byte[] data, int offset) {
        return (short) ((data[offset] & 0xFF) << 8 | (data[offset + 1] & 0xFF));
    }
}
