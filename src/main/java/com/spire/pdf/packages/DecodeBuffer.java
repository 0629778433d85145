package com.spire.pdf.packages;

/**
 * The state of one byte-to-char decoding run: the input bytes with the read
 * position and the end of the input, and the chars decoded so far. It also
 * hands back this part's hidden strings, which stay hidden.
 */
public class DecodeBuffer {

    /** The input; bytes and buffer are the same array. */
    public byte[] bytes;
    public byte[] buffer;
    public int position;
    public int limit;

    private final StringBuilder output = new StringBuilder();

    public DecodeBuffer(byte[] input, int offset, int length) {
        this.bytes = input;
        this.buffer = input;
        this.position = offset;
        this.limit = offset + length;
    }

    /** Tells whether a byte is left to read. */
    public boolean hasMore() {
        return this.position < this.limit;
    }

    /** Tells whether at least count bytes are left to read. */
    public boolean hasAtLeast(int count) {
        return this.limit - this.position >= count;
    }

    public void append(char c) {
        this.output.append(c);
    }

    /** The chars decoded so far. */
    @Override
    public String toString() {
        return this.output.toString();
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
