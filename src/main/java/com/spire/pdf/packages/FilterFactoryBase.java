package com.spire.pdf.packages;

/**
 * A code page whose text is converted by an encoder and a decoder that keep state between calls
 * (as the ISCII code pages switch scripts): the subclass gives both, and the stream converters are
 * fresh ones of them; a whole text is converted by a fresh one that is flushed at its end.
 */
public abstract class FilterFactoryBase extends CodePageEncoding {

    protected FilterFactoryBase(int codePage) {
        super(codePage);
    }

    public abstract Decoder2 createEncoder();

    public abstract ByteCharDecoder createDecoder();

    @Override
    public Decoder2 asStreamDecoder() {
        return createEncoder();
    }

    @Override
    public ByteCharDecoder asEncoderStream() {
        return createDecoder();
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return createEncoder().getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int countBytes(char[] chars, int index, int count) {
        return createEncoder().getByteCount(chars, index, count, true);
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return createDecoder().getChars(bytes, byteIndex, byteCount, chars, charIndex, true);
    }

    @Override
    public int countChars(byte[] bytes, int index, int count) {
        return createDecoder().getCharCount(bytes, index, count, true);
    }
}
