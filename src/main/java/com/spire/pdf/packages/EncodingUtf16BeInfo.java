/*
 * Converts between chars and four-byte groups. encodeInto and countBytes walk the chars the same
 * way, joining a high and a low surrogate into one code point. decodeInto and countChars walk the
 * bytes one group at a time and add one char for a short tail. The byte order and the choice
 * between replacing and throwing are fixed at construction and shared through invalid.
 */
package com.spire.pdf.packages;

/**
 * The UTF-32 encoding (code page 12000, little-endian, or 12001, big-endian): four bytes
 * a code point, with or without a byte order mark. A lone surrogate, a value beyond
 * U+10FFFF or a short group of bytes at the end becomes U+FFFD, or an error where
 * invalid input throws.
 */
public class EncodingUtf16BeInfo extends CodePageEncoding {
    private static final int REPLACEMENT = 0xFFFD;

    private final boolean bigEndian;
    private final boolean byteOrderMark;
    private final boolean throwOnInvalid;

    public EncodingUtf16BeInfo(boolean bigEndian, boolean byteOrderMark) {
        this(bigEndian, byteOrderMark, false);
    }

    public EncodingUtf16BeInfo(boolean bigEndian, boolean byteOrderMark, boolean throwOnInvalid) {
        super(bigEndian ? 12001 : 12000);
        this.bigEndian = bigEndian;
        this.byteOrderMark = byteOrderMark;
        this.throwOnInvalid = throwOnInvalid;
        this.preambleEnabled = byteOrderMark;
    }

    @Override
    public byte[] createPreamble() {
        if (!byteOrderMark) {
            return new byte[0];
        }
        // The mark is U+FEFF written as one group in the chosen byte order.
        return bigEndian ? new byte[] {0, 0, (byte) 0xFE, (byte) 0xFF} : new byte[] {(byte) 0xFF, (byte) 0xFE, 0, 0};
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        int start = byteIndex;
        int end = charIndex + charCount;
        for (int i = charIndex; i < end; i++) {
            char c = chars[i];
            int codePoint;
            // A pair such as D83D DE00 becomes the single code point 0x1F600, and i steps past the
            // low surrogate.
            if (Character.isHighSurrogate(c) && i + 1 < end && Character.isLowSurrogate(chars[i + 1])) {
                codePoint = Character.toCodePoint(c, chars[++i]);
            } else if (Character.isSurrogate(c)) {
                codePoint = invalid("lone surrogate at " + i);
            } else {
                codePoint = c;
            }
            for (int k = 0; k < 4; k++) {
                // Big-endian puts the top byte first (shift 24 down to 0), little-endian the
                // lowest; 0x1F600 gives 00 01 F6 00 or 00 F6 01 00.
                int shift = bigEndian ? 24 - 8 * k : 8 * k;
                bytes[byteIndex + k] = (byte) (codePoint >> shift);
            }
            byteIndex += 4;
        }
        return byteIndex - start;
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        int start = charIndex;
        // Only whole groups are read here; up to three leftover bytes are handled after the loop.
        int groups = byteCount / 4;
        for (int i = 0; i < groups; i++) {
            int codePoint = 0;
            for (int k = 0; k < 4; k++) {
                int shift = bigEndian ? 24 - 8 * k : 8 * k;
                // A top byte of 0x80 or more makes the int negative, which the range check below
                // rejects.
                codePoint |= (bytes[byteIndex + 4 * i + k] & 0xFF) << shift;
            }
            if (codePoint < 0 || codePoint > Character.MAX_CODE_POINT
                    || (codePoint >= Character.MIN_SURROGATE && codePoint <= Character.MAX_SURROGATE)) {
                codePoint = invalid("invalid code point at byte " + (byteIndex + 4 * i));
            }
            // toChars writes one char, or a surrogate pair for a code point above U+FFFF, and
            // returns how many it wrote.
            charIndex += Character.toChars(codePoint, chars, charIndex);
        }
        if (byteCount % 4 != 0) {
            chars[charIndex++] = (char) invalid("short group of bytes at the end");
        }
        return charIndex - start;
    }

    @Override
    public int countBytes(char[] chars, int index, int count) {
        int end = index + count;
        int codePoints = 0;
        for (int i = index; i < end; i++) {
            // A lone surrogate also counts as one code point, because encodeInto writes a full
            // group for its replacement.
            if (Character.isHighSurrogate(chars[i]) && i + 1 < end && Character.isLowSurrogate(chars[i + 1])) {
                i++;
            }
            codePoints++;
        }
        return codePoints * 4;
    }

    @Override
    public int countChars(byte[] bytes, int index, int count) {
        int chars = 0;
        int groups = count / 4;
        for (int i = 0; i < groups; i++) {
            int at = index + 4 * i;
            int high = bigEndian ? bytes[at + 1] & 0xFF : bytes[at + 2] & 0xFF;
            int top = bigEndian ? bytes[at] & 0xFF : bytes[at + 3] & 0xFF;
            // A group needs two chars only when its top byte is zero and the next byte is 1 to
            // 0x10, that is U+10000 to U+10FFFF. Every other group, invalid ones included, decodes
            // to one char.
            chars += (top == 0 && high > 0 && high <= 0x10) ? 2 : 1;
        }
        return chars + (count % 4 != 0 ? 1 : 0);
    }

    private int invalid(String what) {
        if (throwOnInvalid) {
            throw new IllegalArgumentException(what);
        }
        return REPLACEMENT;
    }
}
