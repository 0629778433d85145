package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The contents of an ASN.1 object of definite length: a stream that gives exactly that many bytes
 * of the stream beneath it, and fails if the stream beneath ends first. Once they are all read, an
 * indefinite-length stream beneath it looks for its end-of-contents octets again.
 */
public class DefiniteLengthStream extends FilterStreamBase {

    private final InputStream in;
    private final int length;
    private int remaining;

    public DefiniteLengthStream(InputStream in, int length) {
        super(in, length);
        if (length < 0) {
            throw new IllegalArgumentException("negative lengths not allowed");
        }
        this.in = in;
        this.length = length;
        this.remaining = length;
        if (length == 0) {
            markEndOfStream(true);
        }
    }

    private EOFException truncated() {
        return new EOFException("DEF length " + length + " object truncated by " + remaining);
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int b = in.read();
        if (b < 0) {
            throw truncated();
        }
        if (--remaining == 0) {
            markEndOfStream(true);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int read = in.read(buffer, offset, Math.min(count, remaining));
        if (read < 0) {
            throw truncated();
        }
        remaining -= read;
        if (remaining == 0) {
            markEndOfStream(true);
        }
        return read;
    }

    /** Reads the rest of the contents. */
    public byte[] toByteArray() throws IOException {
        byte[] bytes = new byte[remaining];
        int offset = 0;
        while (offset < bytes.length) {
            int read = in.read(bytes, offset, bytes.length - offset);
            if (read < 0) {
                throw truncated();
            }
            offset += read;
            remaining -= read;
        }
        markEndOfStream(true);
        return bytes;
    }
}
