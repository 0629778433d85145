/*
 * Passes every read through to the wrapped stream and writes each byte actually returned into the
 * owner's sink output, so the sink receives the bytes in the order the reader consumed them.
 */
package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TeeInputStream extends FilterInputStream {

    public final StreamOwner owner;

    public TeeInputStream(StreamOwner streamOwner, InputStream inputStream) {
        super(inputStream);
        owner = streamOwner;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int i = this.in.read();
        // A return of -1 at end of stream writes nothing to the sink.
        if (i >= 0) {
            StreamOwner.getSink(owner).getOutput().write(i);
        }
        return i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int i = this.in.read(buffer, offset, length);
        // Writes only the i bytes just read, starting at offset; 0 writes nothing and -1 skips the
        // write. FilterInputStream's read(byte[]) calls this method, so those reads are copied
        // too.
        if (i >= 0) {
            StreamOwner.getSink(owner).getOutput().write(buffer, offset, i);
        }
        return i;
    }
}
