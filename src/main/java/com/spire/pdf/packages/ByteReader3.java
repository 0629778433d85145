package com.spire.pdf.packages;

/**
 * Reads the big-endian integers of colour profile tags and JPEG 2000 boxes.
 */
public final class ByteReader3 {
    private ByteReader3() {
    }

    public static int readInt(byte[] data, int offset) {
        return ByteReader.readInt(data, offset);
    }

    public static int readInt32(byte[] data, int offset) {
        return ByteReader.readInt(data, offset);
    }

    public static long readUInt32(byte[] data, int offset) {
        return ByteReader.readInt(data, offset) & 0xFFFFFFFFL;
    }

    public static short readShort(byte[] data, int offset) {
        return ByteUtils.readShortBigEndian(data, offset);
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
