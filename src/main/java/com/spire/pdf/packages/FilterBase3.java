package com.spire.pdf.packages;

/**
 * A char decoder over a decoding engine: the UTF-7 decoder, or a byte stream decoder (such as
 * GBK's) that decodes one sequence at a time into a decode buffer. Each call decodes its block
 * whole.
 */
public class FilterBase3 extends ByteCharDecoder {
    private final WrapperStream utf7;
    private final ByteStreamDecoder engine;

    public FilterBase3(WrapperStream decoder) {
        this.utf7 = decoder;
        this.engine = null;
    }

    public FilterBase3(ByteStreamDecoder decoder) {
        this.utf7 = null;
        this.engine = decoder;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        checkDecodeArgs(bytes, byteIndex, byteCount, chars, charIndex);
        if (this.utf7 != null) {
            return this.utf7.decodeInto(bytes, byteIndex, byteCount, chars, charIndex);
        }
        String text = decodeAll(bytes, byteIndex, byteCount);
        text.getChars(0, text.length(), chars, charIndex);
        return text.length();
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count, boolean flush) {
        if (this.utf7 != null) {
            return this.utf7.countChars(bytes, index, count);
        }
        return decodeAll(bytes, index, count).length();
    }

    private String decodeAll(byte[] bytes, int index, int count) {
        DecodeBuffer buffer = new DecodeBuffer(bytes, index, count);
        while (buffer.hasMore()) {
            this.engine.decodeNext(buffer);
        }
        return buffer.toString();
    }
}
