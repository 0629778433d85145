/*
 * Encoding for code page 52936. The array helpers check their arguments, allocate a worst-case
 * buffer from maxBytesForChars or maxCharsForBytes, convert into it, then copy out only the used
 * prefix. Each conversion and count call builds a fresh stream object: asStreamDecoder for chars
 * to bytes, asEncoderStream for bytes to chars. Null arrays throw NullValueException and bad
 * ranges throw CalendarException.
 */
package com.spire.pdf.packages;

public class Codepage52936Codec extends CodePageEncoding {
    public Codepage52936Codec() {
        super(52936);
    }

    @Override
    public Decoder2 asStreamDecoder() {
        return new Codepage52936CharEncoder();
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return asStreamDecoder().getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int maxCharsForBytes(int i) {
        if (i < 0) {
            throw new CalendarException(StringDecoderC5.decodeString(""));
        }
        // Bound is one char per byte plus 1, so 10 bytes allow 11 chars. A negative count throws.
        return i + 1;
    }

    @Override
    public int maxBytesForChars(int i) {
        if (i < 0) {
            throw new CalendarException(CertificateRecipient.decodeString(""));
        }
        // Bound is four bytes per char plus 6, so 10 chars allow 46 bytes. A negative count
        // throws.
        return (i * 4) + 6;
    }

    @Override
    public char[] decodeAll(byte[] bytes) {
        if (bytes != null) {
            return decodeToChars(bytes, 0, bytes.length);
        }
        throw new NullValueException("");
    }

    @Override
    public byte[] encodeRangeToBytes(char[] chars, int index, int count) {
        if (chars == null) {
            throw new NullValueException(StringDecoderC5.decodeString(""));
        } else if (index < 0 || index > chars.length) {
            throw new CalendarException(CertificateRecipient.decodeString(""));
        } else if (count < 0 || count > chars.length - index) {
            throw new CalendarException(StringDecoderC5.decodeString(""));
        } else {
            // For example, 3 chars get an 18-byte buffer. If only 5 bytes are produced, the result
            // is a 5-byte copy.
            byte[] buffer = new byte[maxBytesForChars(count)];
            int length = encodeInto(chars, index, count, buffer, 0);
            byte[] result = new byte[length];
            System.arraycopy(buffer, 0, result, 0, length);
            return result;
        }
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return asEncoderStream().getChars(bytes, byteIndex, byteCount, chars, charIndex, true);
    }

    @Override
    public char[] decodeToChars(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new NullValueException("");
        } else if (index < 0 || bytes.length < index) {
            throw new CalendarException(StringDecoderC5.decodeString(""));
        } else if (count < 0 || bytes.length < index + count) {
            throw new CalendarException(CertificateRecipient.decodeString(""));
        } else {
            // For example, 4 bytes get a 5-char buffer, trimmed to however many chars are actually
            // decoded.
            char[] buffer = new char[maxCharsForBytes(count)];
            int length = decodeInto(bytes, index, count, buffer, 0);
            char[] result = new char[length];
            System.arraycopy(buffer, 0, result, 0, length);
            return result;
        }
    }

    @Override
    public int countBytes(char[] chars, int index, int count) {
        if (chars == null) {
            throw new NullValueException(CertificateRecipient.decodeString(""));
        } else if (index < 0 || index > chars.length) {
            throw new CalendarException("");
        } else if (count < 0 || count > chars.length - index) {
            throw new CalendarException(StringDecoderC5.decodeString(""));
        } else {
            return asStreamDecoder().getByteCount(chars, index, count, true);
        }
    }

    @Override
    public int countChars(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new NullValueException("");
        } else if (index < 0 || index > bytes.length) {
            throw new CalendarException("");
        } else if (count < 0 || index + count > bytes.length) {
            throw new CalendarException(CertificateRecipient.decodeString(""));
        } else {
            return asEncoderStream().getCharCount(bytes, index, count, true);
        }
    }

    @Override
    public ByteCharDecoder asEncoderStream() {
        return new Codepage52936ByteDecoder();
    }

    @Override
    public byte[] encodeAll(char[] chars) {
        // A non-null array is encoded whole through encodeRangeToBytes; null throws.
        if (chars != null) {
            return encodeRangeToBytes(chars, 0, chars.length);
        }
        throw new NullValueException(CertificateRecipient.decodeString(""));
    }
}
