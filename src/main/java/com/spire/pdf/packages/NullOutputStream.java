package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * An output stream that drops what is written to it, for output that is computed only for
 * its side effects (such as a digest taken while writing).
 */
public class NullOutputStream extends OutputStream {

    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int offset, int length) {
    }
}
