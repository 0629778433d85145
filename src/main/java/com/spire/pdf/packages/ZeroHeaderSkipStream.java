/*
 * Reads through a two-byte lookahead window and, while skipping is enabled, treats two consecutive
 * zero bytes as the end of data. The constructor fills the window. Each single-byte read returns
 * the older window byte and pulls one new byte in. Once the zero pair is seen,
 * markEndOfStream(true) is called, and the flag is never reset.
 */
package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ZeroHeaderSkipStream extends FilterStreamBase {
    private int b1;
    private int b2;
    private boolean headerSkipped;
    private boolean skipEnabled;

    public ZeroHeaderSkipStream(InputStream source, int length) throws IOException {
        super(source, length);
        this.headerSkipped = false;
        this.skipEnabled = true;
        this.b1 = source.read();
        this.b2 = source.read();
        // A source shorter than two bytes throws EOFException here.
        if (this.b2 < 0) {
            throw new EOFException();
        }
        skipHeaderIfPresent();
    }

    private boolean skipHeaderIfPresent() {
        if (this.headerSkipped || !this.skipEnabled || this.b1 != 0 || this.b2 != 0) {
            return this.headerSkipped;
        }
        this.headerSkipped = true;
        markEndOfStream(true);
        return this.headerSkipped;
    }

    /**
     * Turning skipping on re-checks the current window at once. Turning it off does not undo an
     * end already reached.
     */
    public void setSkipEnabled(boolean value) {
        this.skipEnabled = value;
        skipHeaderIfPresent();
    }

    @Override
    public int read() throws IOException {
        int result = -1;
        // For example, a source of 41 42 00 00 returns 41, then 42, then -1, and the zero pair is
        // never returned. A source that runs out first throws EOFException.
        if (!skipHeaderIfPresent()) {
            int a = this.source.read();
            if (a < 0) {
                throw new EOFException();
            }
            result = this.b1;
            this.b1 = this.b2;
            this.b2 = a;
        }
        return result;
    }

    @Override
    public int read(byte[] b, int start, int size) throws IOException {
        int result;
        if (this.skipEnabled || size < 3) {
            result = super.read(b, start, size);
        } else if (this.headerSkipped) {
            result = -1;
        } else {
            // The window goes first in b, then the bulk read fills from start + 2, and two further
            // bytes refill the window. No zero-pair check happens on this path.
            result = this.source.read(b, start + 2, size - 2);
            if (result < 0) {
                throw new EOFException();
            }
            b[start] = (byte) this.b1;
            b[start + 1] = (byte) this.b2;
            this.b1 = this.source.read();
            this.b2 = this.source.read();
            if (this.b2 < 0) {
                throw new EOFException();
            }
            result += 2;
        }
        return result;
    }
}
