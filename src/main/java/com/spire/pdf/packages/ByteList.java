package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A list of bytes that grows as bytes are appended. The static lookup returns the library's hidden
 * strings as they are: they stay hidden.
 */
public class ByteList {
    private byte[] items = new byte[16];
    private int count;

    public void append3(byte value) {
        if (count == items.length) {
            items = Arrays.copyOf(items, items.length * 2);
        }
        items[count++] = value;
    }

    public byte[] toArray() {
        return Arrays.copyOf(items, count);
    }

    public static String decodeText(String text) {
        return text;
    }
}
