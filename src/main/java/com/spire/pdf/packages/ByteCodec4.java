package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Hexadecimal encoding: bytes to their hex digits as ASCII bytes, and hex text back to bytes.
 * White space in hex text is passed over.
 */
public final class ByteCodec4 {
    private static final byte[] DIGITS = "0123456789abcdef".getBytes();

    private ByteCodec4() {
    }

    public static byte[] encodeToBytes(byte[] data) {
        return encodeRangeToBytes(data, 0, data.length);
    }

    /**
     * The hex digits of the bytes from the offset, as many as the length, two a byte.
     */
    public static byte[] encodeRangeToBytes(byte[] data, int offset, int length) {
        byte[] result = new byte[length * 2];
        for (int i = 0; i < length; i++) {
            int b = data[offset + i] & 0xFF;
            result[2 * i] = DIGITS[b >>> 4];
            result[2 * i + 1] = DIGITS[b & 0xF];
        }
        return result;
    }

    /**
     * The bytes that the hex text stands for.
     */
    public static byte[] encodeStringToBytes(String hex) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int high = -1;
        for (int i = 0; i < hex.length(); i++) {
            char c = hex.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            int digit = Character.digit(c, 16);
            if (digit < 0) {
                throw new IllegalArgumentException("invalid hex digit: " + c);
            }
            if (high < 0) {
                high = digit;
            } else {
                out.write(high << 4 | digit);
                high = -1;
            }
        }
        if (high >= 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        return out.toByteArray();
    }

    public static byte[] decodeToBytes(byte[] hex) {
        char[] chars = new char[hex.length];
        for (int i = 0; i < hex.length; i++) {
            chars[i] = (char) (hex[i] & 0xFF);
        }
        return encodeStringToBytes(new String(chars));
    }
}
