package com.spire.pdf.packages;

import java.util.Base64;

/**
 * Base64 (RFC 4648) text to bytes and back. Decoding passes over line breaks and other characters
 * outside the alphabet, as PEM text has them.
 */
public final class Base64Codec2 {
    private Base64Codec2() {
    }

    public static byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text);
    }

    public static byte[] decodeBase64(String text) {
        return decode(text);
    }

    public static byte[] toBytes(String text) {
        return decode(text);
    }

    public static byte[] encodeStringToBytes(String text) {
        return decode(text);
    }

    /**
     * The Base64 text of the bytes, as ASCII bytes.
     */
    public static byte[] encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }
}
