package com.spire.pdf.packages;

/**
 * Reads and writes ints as bytes, least significant byte first.
 */
public final class ByteIntConversions {
    private ByteIntConversions() {
    }

    public static int readInt(byte[] data, int offset) {
        return readIntBytes(data, offset, 4);
    }

    /** The int of the length (1 to 4) bytes at offset. */
    public static int readIntBytes(byte[] data, int offset, int length) {
        int result = 0;
        for (int i = length - 1; i >= 0; i--) {
            result = result << 8 | (data[offset + i] & 0xFF);
        }
        return result;
    }

    public static void writeInt(int value, byte[] data, int offset) {
        writeIntBytes(value, data, offset, 4);
    }

    /** Writes the length (1 to 4) low bytes of value at offset. */
    public static void writeIntBytes(int value, byte[] data, int offset, int length) {
        for (int i = 0; i < length; i++) {
            data[offset + i] = (byte) (value >>> (8 * i));
        }
    }
}
