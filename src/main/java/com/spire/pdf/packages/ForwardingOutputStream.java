package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that hands every byte, flush and close on to the stream it wraps.
 */
public class ForwardingOutputStream extends OutputStream {
    private final OutputStream target;

    public ForwardingOutputStream(OutputStream target) {
        this.target = target;
    }

    @Override
    public void write(int b) throws IOException {
        this.target.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.target.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        this.target.flush();
    }

    @Override
    public void close() throws IOException {
        this.target.close();
    }
}
