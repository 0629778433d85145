/*
 * Reads, writes and checksums a 16-byte table record made of a four-byte tag, a signed checksum,
 * and an unsigned 32-bit offset and length. fromStream and writeTo keep the same field order.
 * xorDecode turns a scrambled string back by XORing each character.
 */
package com.spire.pdf.packages;

public class FontTableHeader2 {

    /**
     * Four bytes each for the tag, checksum, offset and length.
     */
    public static final int SIZE = 16;

    public String tag;
    public int checksum;
    public long offset;
    public long length;

    public static FontTableHeader2 fromStream(CmapInput input) {
        FontTableHeader2 header = new FontTableHeader2();
        // The tag bytes become a String through the platform default charset.
        header.tag = new String(input.readBytes(4));
        header.checksum = input.readInt();
        header.offset = input.readUInt32();
        header.length = input.readUInt32();
        return header;
    }

    public static int hashBytes(byte[] bytes) {
        return computeChecksum(bytes, 0, bytes.length);
    }

    public static String xorDecode(Object objString) {
        String str = (String) objString;
        char[] chars = new char[str.length()];
        // Characters keep their positions; the key alternates from the end.
        for (int i = str.length() - 1; i >= 0; --i) {
            // For a three-character string, indexes 2 and 0 use 0x17 and index 1 uses 0x1e.
            chars[i] = (char) (str.charAt(i) ^ 0x17);
            if (i == 0)
                break;
            --i;
            chars[i] = (char) (str.charAt(i) ^ 0x1e);
        }
        return new String(chars);
    }

    public void writeTo(ByteWriter2 output) {
        for (int i = 0; i < tag.length(); i++) {
            // Each character is cast to one byte, so only its low eight bits are written.
            output.writeByte((byte) tag.charAt(i));
        }
        output.writeInt(checksum);
        output.writeOffset(offset);
        output.writeOffset(length);
    }

    public static int computeChecksum(byte[] bytes, int offset, int length) {
        int sum = 0;

        int nLongs = length / 4;
        for (int i = 0; i < nLongs; i++) {
            int x0 = ((int) bytes[offset++]) & 0xFF;
            int x1 = ((int) bytes[offset++]) & 0xFF;
            int x2 = ((int) bytes[offset++]) & 0xFF;
            int x3 = ((int) bytes[offset++]) & 0xFF;
            // Sums big-endian 32-bit words; int overflow wraps, so the result is the low 32 bits
            // of the total.
            int v = ((x0) << 24) | (x1 << 16) | (x2 << 8) | x3;
            sum += v;
        }
        int b0 = 0, b1 = 0, b2 = 0;
        // Called from hashBytes with offset 0, one to three trailing bytes fill a last word padded
        // with zeros; for 6 bytes, bytes 4 and 5 become the top two bytes of that word.
        if (offset < length) b0 = ((int) bytes[offset++]) & 0xFF;
        if (offset < length) b1 = ((int) bytes[offset++]) & 0xFF;
        if (offset < length) b2 = ((int) bytes[offset++]) & 0xFF;
        int v = (b0 << 24) | (b1 << 16) | (b2 << 8);
        sum += v;
        return sum;
    }


}
