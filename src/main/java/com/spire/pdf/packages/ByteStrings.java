/*
 * Converts strings to bytes and back, either one byte per character (Latin-1) or as UTF-8 through
 * the platform charset, and changes the case of A-Z and a-z only, leaving every other character,
 * accented letters included, as it is.
 */
package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * Converts between strings and bytes: Latin-1, one byte a character, and UTF-8; and changes the
 * case of ASCII letters only, whatever the locale.
 */
public final class ByteStrings {
    private ByteStrings() {
    }

    public static byte[] toLatin1Bytes(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            // A character above U+00FF keeps only its low byte, as the cast drops the high one.
            bytes[i] = (byte) text.charAt(i);
        }
        return bytes;
    }

    public static String fromLatin1(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < chars.length; i++) {
            // Masking with 0xFF keeps the byte unsigned, so 0xE9 becomes U+00E9 and not a negative
            // char.
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        return new String(chars);
    }

    public static byte[] toUtf8Bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] encodeUtf8(char[] chars) {
        return toUtf8Bytes(new String(chars));
    }

    public static String decodeUtf8(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String toAsciiLower(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                // Adding 32, the gap between 'a' and 'A', maps 'Q' (81) to 'q' (113).
                chars[i] = (char) (chars[i] + ('a' - 'A'));
            }
        }
        return new String(chars);
    }

    public static String toAsciiUpper(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'a' && chars[i] <= 'z') {
                chars[i] = (char) (chars[i] - ('a' - 'A'));
            }
        }
        return new String(chars);
    }
}
