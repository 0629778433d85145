package com.spire.pdf.packages;

/**
 * A segment of a byte array, as a read fills it: the array, where the segment starts in it and
 * how many bytes it holds. The static lookup returns the library's hidden strings as they are:
 * they stay hidden.
 */
public class ByteSegment3 {
    private byte[] data;

    private int offset;

    private int length;

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public static String unscramble(String text) {
        return text;
    }
}
