package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings, which stay hidden: {@link #decode(String)} returns its
 * text as it is. Also decodes the modified UTF-8 that binary streams write their strings in.
 */
public final class Utf8Decoder {
    private Utf8Decoder() {
    }

    public static String decode(String text) {
        return text;
    }

    /**
     * Decodes length bytes of modified UTF-8 (one to three bytes a char, as DataOutput writes
     * them) from the offset on, using chars as the work buffer.
     */
    public static String decode(byte[] bytes, char[] chars, int offset, int length) {
        int end = offset + length;
        int count = 0;
        int i = offset;
        while (i < end) {
            int c = bytes[i] & 0xFF;
            if (c < 0x80) {
                chars[count++] = (char) c;
                i++;
            } else if ((c & 0xE0) == 0xC0) {
                if (i + 1 >= end || (bytes[i + 1] & 0xC0) != 0x80) {
                    throw new IllegalArgumentException("malformed input around byte " + (i - offset));
                }
                chars[count++] = (char) (((c & 0x1F) << 6) | (bytes[i + 1] & 0x3F));
                i += 2;
            } else if ((c & 0xF0) == 0xE0) {
                if (i + 2 >= end || (bytes[i + 1] & 0xC0) != 0x80 || (bytes[i + 2] & 0xC0) != 0x80) {
                    throw new IllegalArgumentException("malformed input around byte " + (i - offset));
                }
                chars[count++] = (char) (((c & 0x0F) << 12) | ((bytes[i + 1] & 0x3F) << 6) | (bytes[i + 2] & 0x3F));
                i += 3;
            } else {
                throw new IllegalArgumentException("malformed input around byte " + (i - offset));
            }
        }
        return new String(chars, 0, count);
    }
}
