package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * The bytes a cloneable holder keeps: a growable buffer; a copy holds the same bytes and grows on
 * its own.
 */
public class DefaultBufferImpl {

    private byte[] data;
    private int length;

    public DefaultBufferImpl() {
        this.data = new byte[0];
    }

    public DefaultBufferImpl(DefaultBufferImpl source) {
        this.data = Arrays.copyOf(source.data, source.data.length);
        this.length = source.length;
    }
}
