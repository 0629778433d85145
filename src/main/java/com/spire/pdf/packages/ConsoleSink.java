package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Where the library's standard output and error streams end: the stream it is given, or
 * nowhere when it is given none.
 */
public class ConsoleSink extends OutputStream {
    private final OutputStream target;

    public ConsoleSink(OutputStream target) {
        this.target = target;
    }

    @Override
    public void write(int b) throws IOException {
        if (this.target != null) {
            this.target.write(b);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (this.target != null) {
            this.target.write(b, off, len);
        }
    }

    @Override
    public void flush() throws IOException {
        if (this.target != null) {
            this.target.flush();
        }
    }
}
