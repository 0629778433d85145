package com.spire.pdf.packages;

/**
 * Reads the little-endian integers of a compound file's sectors and records.
 */
public final class ByteReader3 {
    private ByteReader3() {
    }

    public static int readInt(byte[] data, int offset) {
        return ByteCodec2.readInt(data, offset);
    }

    public static int readInt32(byte[] data, int offset) {
        return ByteCodec2.readInt(data, offset);
    }

    public static long readUInt32(byte[] data, int offset) {
        return ByteCodec2.readInt(data, offset) & 0xFFFFFFFFL;
    }

    public static short readShort(byte[] data, int offset) {
        return ByteCodec2.readShort(data, offset);
    }

    /** The four-byte field at the offset, as its raw bytes. */
    public static HeaderBlock readHeaderBlock(byte[] data, int offset) {
        return new HeaderBlock(data, offset);
    }

    public static HeaderBlock readBodyBlock(byte[] data, int offset) {
        return new HeaderBlock(data, offset);
    }

    public static HeaderBlock readTrailerBlock(byte[] data, int offset) {
        return new HeaderBlock(data, offset);
    }

    /** The value as a hexadecimal number for a record dump, e.g. 0x001F. */
    public static String formatValue(int value) {
        return String.format("0x%04X", value);
    }
}
