package com.spire.pdf.packages;

/**
 * Turns characters into the bytes of an encoding, piece by piece: what a call leaves unfinished
 * (a shift state, half of a surrogate pair) waits for the next call, unless the call flushes.
 * Implementations give each conversion under one of the names of its group below; each name hands
 * on to the next of its group, round to the first, so that a call under any name reaches the one
 * that the implementation gives.
 * It also holds the way back to this part's hidden strings. They stay hidden: each of those
 * methods hands back the text it is given, as it is.
 */
public abstract class Decoder2 {

    /** What to write for characters the encoding cannot hold; none gives the encoding's own choice. */
    private ProviderHolder errorPolicy;

    public static String decodeString(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public void setErrorPolicy(ProviderHolder errorPolicy) {
        this.errorPolicy = errorPolicy;
    }

    /** Writes the bytes of the characters and returns how many were written. */
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return encode(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return encodeInto(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return encodeChars(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    public int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return getBytes(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    /** The number of bytes the characters would be written as. */
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        return encode(chars, index, count, flush);
    }

    public int encode(char[] chars, int index, int count, boolean flush) {
        return getByteCount(chars, index, count, flush);
    }

    /** Forgets what earlier calls left unfinished; an encoder that keeps nothing has nothing to forget. */
    public void reset() {
    }
}
