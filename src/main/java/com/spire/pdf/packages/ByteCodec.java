package com.spire.pdf.packages;

/**
 * A single-byte encoding: each character is one byte. Subclasses give the two mappings, character
 * to byte and byte to character, each under one of the names below; each name hands on to the
 * next, round to the first, so that a call under any name reaches the one that the subclass
 * gives.
 */
public abstract class ByteCodec extends CodePageEncoding {
    public ByteCodec(int codePage) {
        super(codePage);
    }

    /** The byte at the offset, as it is (the one caller is a string decoder that nothing calls). */
    public static short readShort(byte[] bytes, int offset) {
        return bytes[offset];
    }

    public byte encodeChar(char c) {
        return encode(c);
    }

    public byte encode(char c) {
        return toByte(c);
    }

    public byte toByte(char c) {
        return charToByte(c);
    }

    public byte charToByte(char c) {
        return encodeChar(c);
    }

    public char decodeByte(byte b) {
        return decode(b);
    }

    public char decode(byte b) {
        return toChar(b);
    }

    public char toChar(byte b) {
        return decodeChar(b);
    }

    public char decodeChar(byte b) {
        return byteToChar(b);
    }

    public char byteToChar(byte b) {
        return decodeByte(b);
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        int written = 0;
        for (int i = 0; i < charCount; i++) {
            bytes[byteIndex + written++] = encodeChar(chars[charIndex + i]);
            i += pairAt(chars, charIndex + i, charIndex + charCount) ? 1 : 0;
        }
        return written;
    }

    // Whether a surrogate pair starts at the index: one character, written as one replacement byte.
    static boolean pairAt(char[] chars, int index, int end) {
        return index + 1 < end && Character.isHighSurrogate(chars[index]) && Character.isLowSurrogate(chars[index + 1]);
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        for (int i = 0; i < byteCount; i++) {
            chars[charIndex + i] = decodeByte(bytes[byteIndex + i]);
        }
        return byteCount;
    }

    @Override
    public int countBytes(char[] chars, int index, int count) {
        int bytes = 0;
        for (int i = index; i < index + count; i += pairAt(chars, i, index + count) ? 2 : 1) {
            bytes++;
        }
        return bytes;
    }

    @Override
    public int countChars(byte[] bytes, int index, int count) {
        return count;
    }
}
