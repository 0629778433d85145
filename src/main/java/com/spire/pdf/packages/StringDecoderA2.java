package com.spire.pdf.packages;

/**
 * A growing buffer of bytes that a decoder appends to. Also looks up the library's hidden
 * strings, which stay hidden: each lookup returns its argument as it is.
 */
public class StringDecoderA2 {
    private byte[] buffer;
    private int count;

    public StringDecoderA2(int capacity) {
        buffer = new byte[Math.max(capacity, 16)];
    }

    public void append(byte value) {
        if (count == buffer.length) {
            buffer = java.util.Arrays.copyOf(buffer, buffer.length * 2);
        }
        buffer[count++] = value;
    }

    public int size() {
        return count;
    }

    /**
     * Returns the underlying array; its first size() bytes are the ones appended.
     */
    public byte[] getBuffer() {
        return buffer;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }
}
