/*
 * Encoding for code page 50225. Each conversion or count call builds a fresh stream object:
 * asStreamDecoder supplies the char-to-byte side and asEncoderStream the byte-to-char side. Every
 * call passes true as the final argument, and no state is kept between calls. The max methods give
 * worst-case buffer sizes.
 */
package com.spire.pdf.packages;

public class Codepage50225Codec extends CodePageEncoding {
    public Codepage50225Codec() {
        super(50225);
    }

    @Override
    public Decoder2 asStreamDecoder() {
        return new Codepage50225CharEncoder();
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return asStreamDecoder().getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int countBytes(char[] chars, int index, int count) {
        return asStreamDecoder().getByteCount(chars, index, count, true);
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return asEncoderStream().getChars(bytes, byteIndex, byteCount, chars, charIndex, true);
    }

    @Override
    public int maxCharsForBytes(int i) {
        // A negative count throws. Otherwise the bound is count plus 3, so 10 bytes allow up to 13
        // chars.
        if (i < 0) {
            throw new CalendarException(CodecMessages.decode(""));
        }
        return i + 3;
    }

    @Override
    public int maxBytesForChars(int i) {
        // A negative count throws. Otherwise the bound is three bytes per char plus 8, so 10 chars
        // allow up to 38 bytes.
        if (i < 0) {
            throw new CalendarException(XorStrings.decode(""));
        }
        return i * 3 + 8;
    }

    @Override
    public int countChars(byte[] bytes, int index, int count) {
        // A null array throws NullValueException. An index outside 0 to length, or a negative
        // count or one that runs past the end, throws CalendarException.
        if (bytes == null) {
            throw new NullValueException("");
        } else if (index < 0 || index > bytes.length) {
            throw new CalendarException("");
        } else if (count < 0 || index + count > bytes.length) {
            throw new CalendarException("");
        } else {
            return asEncoderStream().getCharCount(bytes, index, count, true);
        }
    }

    @Override
    public ByteCharDecoder asEncoderStream() {
        return new Codepage50225ByteDecoder();
    }
}
