package com.spire.pdf.packages;

/**
 * Reads and writes the little-endian values of a binary record (integers, characters and
 * identifiers) and aligns lengths to whole 4-byte words.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    public static int readInt(byte[] buffer, int offset) {
        return ByteCodec2.readInt(buffer, offset);
    }

    public static void writeInt(byte[] buffer, int offset, int value) {
        ByteCodec2.writeInt(buffer, offset, value);
    }

    public static long readLong(byte[] buffer, int offset) {
        return readInt(buffer, offset) & 0xFFFFFFFFL | (long) readInt(buffer, offset + 4) << 32;
    }

    public static void writeLong(byte[] buffer, int offset, long value) {
        writeInt(buffer, offset, (int) value);
        writeInt(buffer, offset + 4, (int) (value >>> 32));
    }

    public static char readChar(byte[] buffer, int offset) {
        return ByteCodec2.readChar(buffer, offset);
    }

    public static ByteSource2 readGuid(byte[] buffer, int offset) {
        byte[] bytes = new byte[16];
        System.arraycopy(buffer, offset, bytes, 0, 16);
        return new ByteSource2(bytes);
    }

    public static void writeGuid(byte[] buffer, int offset, ByteSource2 guid) {
        System.arraycopy(guid.toBytes(), 0, buffer, offset, 16);
    }

    /**
     * The length rounded up to a whole number of 4-byte words.
     */
    public static int alignUp(int length) {
        return ByteCodec2.padToFour(length);
    }

    public static int alignToInt(int length) {
        return alignUp(length);
    }
}
