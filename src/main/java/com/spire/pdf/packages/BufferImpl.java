package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * The bytes a cloneable holder keeps: a buffer of the size it is made with; a copy holds the
 * same bytes in a buffer of its own.
 */
public class BufferImpl {

    private final byte[] data;

    public BufferImpl(int size) {
        this.data = new byte[size];
    }

    public BufferImpl(BufferImpl source) {
        this.data = Arrays.copyOf(source.data, source.data.length);
    }
}
