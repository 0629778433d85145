/*
 * Wraps an output stream, passing on every write, flush and close while keeping a total of the
 * bytes written.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends OutputStream {
    private final OutputStream out;
    /**
     * Each write adds to the count only after the wrapped write returns, so a write that throws is
     * not counted; flush and close leave the count unchanged.
     */
    private long count = 0;

    public CountingOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        count++;
    }

    @Override
    public void write(byte[] b) throws IOException {
        out.write(b);
        count += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        count += len;
    }

    public long getCount() {
        return count;
    }

}
