package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * A block handed to a deflating stream: how many bytes it holds, and the stream they are read
 * from once the deflating stream has taken it.
 */
public class DeflateParams {
    private int size;
    private InputStream input;

    public int getSize() {
        return size;
    }

    public void setInput(InputStream input) {
        this.input = input;
    }
}
