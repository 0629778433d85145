package com.spire.pdf.packages;

/**
 * Turns the bytes of an encoding into characters, block by block, keeping across calls what a
 * block leaves unfinished (the first byte of a two-byte character, an open escape) until a call
 * flushes it. Implementations give the decoding under one of the names below; each name hands
 * on to the next, round to the first, so that a call under any name reaches the one the
 * implementation gives. An implementation gives at least one of each group.
 */
public abstract class ByteCharDecoder {

    // ---- decoding

    /** Decodes the bytes into the array; with {@code flush} nothing is kept for the next call. */
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        return getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return getCharsNoFlush(bytes, byteIndex, byteCount, chars, charIndex);
    }

    public int getCharsNoFlush(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return getChars(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    /** Decodes a block of a stream, keeping what it leaves unfinished for the next block. */
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return getChars(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    // ---- counting

    /** The number of characters the bytes decode to, with what is kept from earlier calls. */
    public int getCharCount(byte[] bytes, int index, int count, boolean flush) {
        return getCharCount(bytes, index, count);
    }

    public int getCharCount(byte[] bytes, int index, int count) {
        return getCharCountNoFlush(bytes, index, count);
    }

    public int getCharCountNoFlush(byte[] bytes, int index, int count) {
        return getCharCount(bytes, index, count, false);
    }

    public int countChars(byte[] bytes, int index, int count, boolean flush) {
        return getCharCount(bytes, index, count, flush);
    }

    /** Drops what earlier calls left unfinished, by flushing an empty block. */
    public void reset() {
        byte[] none = new byte[0];
        char[] out = new char[getCharCount(none, 0, 0, true)];
        getChars(none, 0, 0, out, 0, true);
    }

    /** Checks the arguments of a decoding call. */
    protected void checkDecodeArgs(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        if (bytes == null || chars == null) {
            throw new IllegalArgumentException(bytes == null ? "bytes" : "chars");
        }
        if (byteIndex < 0 || byteCount < 0 || charIndex < 0) {
            throw new IndexOutOfBoundsException("Non-negative number required.");
        }
        if (bytes.length - byteIndex < byteCount) {
            throw new IndexOutOfBoundsException("Index and count must refer to a location within the buffer.");
        }
        if (charIndex > chars.length) {
            throw new IndexOutOfBoundsException("Index was out of range.");
        }
    }
}
