package com.spire.pdf.packages;

/**
 * Reads numbers from their bytes.
 */
public final class ByteArrayConverter {
    private ByteArrayConverter() {
    }

    /** The four bytes at offset as an int, least significant byte first when littleEndian. */
    public static int toInt32(byte[] data, int offset, boolean littleEndian) {
        int b0 = data[offset] & 0xFF;
        int b1 = data[offset + 1] & 0xFF;
        int b2 = data[offset + 2] & 0xFF;
        int b3 = data[offset + 3] & 0xFF;
        if (littleEndian) {
            return b0 | b1 << 8 | b2 << 16 | b3 << 24;
        }
        return b0 << 24 | b1 << 16 | b2 << 8 | b3;
    }
}
