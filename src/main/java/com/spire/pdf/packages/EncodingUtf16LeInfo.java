/*
 * Converts between chars and two-byte code units with one helper for each direction: put lays out
 * a unit in the chosen byte order, and the decoder assembles all units before a second pass checks
 * surrogates. The byte order and the choice between replacing and throwing are fixed at
 * construction and shared through invalid.
 */
package com.spire.pdf.packages;

/**
 * The UTF-16 encoding (code page 1200, little-endian, or 1201, big-endian): two bytes
 * a UTF-16 code unit, with or without a byte order mark. A lone surrogate, or an odd
 * byte at the end of the input, becomes U+FFFD, or an error where invalid input throws.
 */
public class EncodingUtf16LeInfo extends CodePageEncoding {
    private static final char REPLACEMENT = '\uFFFD';

    private final boolean bigEndian;
    private final boolean byteOrderMark;
    private final boolean throwOnInvalid;

    public EncodingUtf16LeInfo(boolean bigEndian, boolean byteOrderMark) {
        this(bigEndian, byteOrderMark, false);
    }

    public EncodingUtf16LeInfo(boolean bigEndian, boolean byteOrderMark, boolean throwOnInvalid) {
        super(bigEndian ? 1201 : 1200);
        this.bigEndian = bigEndian;
        this.byteOrderMark = byteOrderMark;
        this.throwOnInvalid = throwOnInvalid;
        this.preambleEnabled = byteOrderMark;
    }

    public String decode(byte[] bytes) {
        return decodeString(bytes);
    }

    @Override
    public byte[] createPreamble() {
        if (!byteOrderMark) {
            return new byte[0];
        }
        return bigEndian ? new byte[] {(byte) 0xFE, (byte) 0xFF} : new byte[] {(byte) 0xFF, (byte) 0xFE};
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        int end = charIndex + charCount;
        for (int i = charIndex; i < end; i++) {
            char c = chars[i];
            // A valid pair is copied unchanged as two units, four bytes, and i skips the low
            // surrogate.
            if (Character.isHighSurrogate(c) && i + 1 < end && Character.isLowSurrogate(chars[i + 1])) {
                put(c, bytes, byteIndex);
                put(chars[++i], bytes, byteIndex + 2);
                byteIndex += 4;
                continue;
            }
            if (Character.isSurrogate(c)) {
                c = invalid("lone surrogate at " + i);
            }
            put(c, bytes, byteIndex);
            byteIndex += 2;
        }
        // Every char, whether paired or replaced, takes two bytes, so charCount times two equals
        // the bytes written.
        return charCount * 2;
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        int pairs = byteCount / 2;
        for (int i = 0; i < pairs; i++) {
            int first = bytes[byteIndex + 2 * i] & 0xFF;
            int second = bytes[byteIndex + 2 * i + 1] & 0xFF;
            // Little-endian bytes 41 00 give 'A'; read big-endian, the same bytes give U+4100.
            chars[charIndex + i] = (char) (bigEndian ? (first << 8) | second : (second << 8) | first);
        }
        // Surrogates are checked only after every unit is decoded, so a high surrogate can look at
        // the unit that follows it.
        for (int i = charIndex; i < charIndex + pairs; i++) {
            if (Character.isHighSurrogate(chars[i]) && i + 1 < charIndex + pairs && Character.isLowSurrogate(chars[i + 1])) {
                i++;
            } else if (Character.isSurrogate(chars[i])) {
                chars[i] = invalid("lone surrogate at " + i);
            }
        }
        if (byteCount % 2 != 0) {
            // One leftover byte becomes a single replacement char placed after the decoded units.
            chars[charIndex + pairs] = invalid("odd byte at the end");
            return pairs + 1;
        }
        return pairs;
    }

    @Override
    public int countBytes(char[] chars, int index, int count) {
        return count * 2;
    }

    @Override
    public int countChars(byte[] bytes, int index, int count) {
        // Rounds up to match decodeInto: five bytes give two units plus one replacement, three
        // chars.
        return (count + 1) / 2;
    }

    private void put(char c, byte[] bytes, int at) {
        // Big-endian stores the high byte first; 'A' (0x0041) becomes 00 41, or 41 00
        // little-endian.
        bytes[at + (bigEndian ? 0 : 1)] = (byte) (c >> 8);
        bytes[at + (bigEndian ? 1 : 0)] = (byte) c;
    }

    private char invalid(String what) {
        // Throws when set to; otherwise returns U+FFFD for the caller to store.
        if (throwOnInvalid) {
            throw new IllegalArgumentException(what);
        }
        return REPLACEMENT;
    }
}
