package com.spire.pdf.packages;

/**
 * The char decoder of an encoding that gives no decoder of its own: each block is decoded whole
 * by the encoding, nothing being kept across calls.
 */
public class EncoderStreamAdapter extends ByteCharDecoder {
    private final CodePageEncoding encoding;

    public EncoderStreamAdapter(CodePageEncoding encoding) {
        this.encoding = encoding;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        return this.encoding.decodeInto(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count, boolean flush) {
        return this.encoding.countChars(bytes, index, count);
    }
}
