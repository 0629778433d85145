/*
 * Maps character codes 0 to 0x7F to the same byte, and anything above to '?', in both directions.
 * Each count method steps through its input as the matching converter does, so the sizes it
 * reports match what is written.
 */
package com.spire.pdf.packages;

/**
 * The US-ASCII encoding (code page 20127): one byte a character; a character above 0x7F (a
 * surrogate pair being one) is written as '?', and a byte above 0x7F is read as '?'.
 */
public class AsciiEncoding extends CodePageEncoding {
    private static final char REPLACEMENT = '?';

    public AsciiEncoding() {
        super(20127);
    }

    public static AsciiEncoding getInstance() {
        return (AsciiEncoding) CodePageEncoding.asciiEncoding();
    }

    public byte[] getBytes(String text) {
        return encodeString(text);
    }

    public String decode(byte[] bytes) {
        return decodeString(bytes);
    }

    public String getString(byte[] bytes) {
        return decodeString(bytes);
    }

    public String getString(byte[] bytes, int offset, int count) {
        return decodeRangeToString(bytes, offset, count);
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        int written = 0;
        for (int i = 0; i < charCount; i++) {
            char c = chars[charIndex + i];
            // A character of 0x80 or above, including either half of a surrogate, becomes '?'.
            // When a pair starts here, i skips its low half, so "A" followed by one pair writes
            // two bytes.
            bytes[byteIndex + written++] = (byte) (c < 0x80 ? c : REPLACEMENT);
            i += ByteCodec.pairAt(chars, charIndex + i, charIndex + charCount) ? 1 : 0;
        }
        return written;
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        for (int i = 0; i < byteCount; i++) {
            // Masking with 0xFF makes bytes 0x80 to 0xFF positive; without it they would be
            // negative, pass the < 0x80 test and decode to the wrong characters.
            int b = bytes[byteIndex + i] & 0xFF;
            chars[charIndex + i] = b < 0x80 ? (char) b : REPLACEMENT;
        }
        return byteCount;
    }

    @Override
    public int countBytes(char[] chars, int index, int count) {
        int bytes = 0;
        for (int i = index; i < index + count; i += ByteCodec.pairAt(chars, i, index + count) ? 2 : 1) {
            bytes++;
        }
        return bytes;
    }

    @Override
    public int countChars(byte[] bytes, int index, int count) {
        // Each byte gives exactly one character.
        return count;
    }
}
