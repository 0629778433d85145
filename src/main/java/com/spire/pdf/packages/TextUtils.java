package com.spire.pdf.packages;

/**
 * Small text helpers for paths and escapes.
 */
public final class TextUtils {
    private TextUtils() {
    }

    /** Whether the text has at least one character. */
    public static boolean isNonEmpty(String text) {
        return text != null && text.length() > 0;
    }

    public static boolean isHexChar(char c) {
        return hexValue(c) >= 0;
    }

    /** The value of a hexadecimal digit, or -1 where the character is none. */
    public static int hexValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    /** The two hexadecimal digits of the byte. */
    public static char[] toHexChars(byte b) {
        return ByteCodec3.toHexChars(b);
    }
}
