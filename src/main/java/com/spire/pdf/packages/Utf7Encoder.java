package com.spire.pdf.packages;

/**
 * Encodes text as UTF-7 (RFC 2152). Letters, digits and the other directly
 * encoded characters stand as themselves, and so, when they are allowed, do
 * the optional direct characters; every other run of characters is written
 * as the modified base64 of its UTF-16 code units, between '+' and '-'. A
 * '+' standing alone is written "+-".
 */
public class Utf7Encoder {
    private static final String BASE64 =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final String DIRECT = "'(),-./:? \t\r\n";
    private static final String OPTIONAL_DIRECT = "!\"#$%&*;<=>@[]^_`{|}";

    private final boolean allowOptionals;

    public Utf7Encoder(boolean allowOptionals, ProviderHolder errorPolicy) {
        this.allowOptionals = allowOptionals;
    }

    /** Encodes the characters into the output from the given offset; the number of bytes written. */
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] output, int outputOffset) {
        return encode(chars, charIndex, charCount, output, outputOffset);
    }

    /** The number of bytes the characters take. */
    public int countBytes(char[] chars, int charIndex, int charCount) {
        return encode(chars, charIndex, charCount, null, 0);
    }

    private boolean isDirect(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                || DIRECT.indexOf(c) >= 0 || (this.allowOptionals && OPTIONAL_DIRECT.indexOf(c) >= 0);
    }

    /** Encodes, or only counts when the output is null. */
    private int encode(char[] chars, int charIndex, int charCount, byte[] output, int outputOffset) {
        int position = outputOffset;
        int end = charIndex + charCount;
        int i = charIndex;
        while (i < end) {
            char c = chars[i];
            if (isDirect(c)) {
                position = put(output, position, c);
                i++;
            } else if (c == '+') {
                position = put(output, position, '+');
                position = put(output, position, '-');
                i++;
            } else {
                position = put(output, position, '+');
                int bits = 0;
                int bitCount = 0;
                while (i < end && !isDirect(chars[i]) && chars[i] != '+') {
                    bits = (bits << 16) | chars[i];
                    bitCount += 16;
                    while (bitCount >= 6) {
                        bitCount -= 6;
                        position = put(output, position, BASE64.charAt((bits >> bitCount) & 0x3F));
                    }
                    i++;
                }
                if (bitCount > 0) {
                    position = put(output, position, BASE64.charAt((bits << (6 - bitCount)) & 0x3F));
                }
                // the shift ends with '-' where the next character could be read as base64, or at the end
                if (i >= end || BASE64.indexOf(chars[i]) >= 0 || chars[i] == '-') {
                    position = put(output, position, '-');
                }
            }
        }
        return position - outputOffset;
    }

    private static int put(byte[] output, int position, char c) {
        if (output != null) {
            output[position] = (byte) c;
        }
        return position + 1;
    }
}
