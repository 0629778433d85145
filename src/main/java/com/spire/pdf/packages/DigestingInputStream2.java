/*
 * Passes reads through to the wrapped stream and feeds every byte actually returned into the
 * MacAlgorithm, so the digest covers exactly what the caller read.
 */
package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DigestingInputStream2
extends FilterInputStream {
    public MacAlgorithm digest;

    public DigestingInputStream2(InputStream in, MacAlgorithm digest) {
        super(in);
        this.digest = digest;
    }

    @Override
    public int read() throws IOException {
        int b = this.in.read();
        if (b >= 0) {
            this.digest.update((byte)b);
        }
        return b;
    }

    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {
        int n = this.in.read(bytes, off, len);
        // Only the n bytes read are fed; a -1 end-of-stream result feeds nothing.
        if (n >= 0) {
            this.digest.update(bytes, off, n);
        }
        return n;
    }

    public MacAlgorithm getDigest() {
        return this.digest;
    }
}
