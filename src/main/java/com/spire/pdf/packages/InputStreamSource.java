/*
 * Wraps a platform input stream as a source that can only be read forward; writing, positioning
 * and setting a size all throw. Reads turn the stream's end into 0, the value that marks the end
 * for other sources, and I/O failures become PdfException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source that reads a platform input stream (such as standard input) from start to end: it
 * can be read, not written, sought or measured.
 */
public class InputStreamSource extends InputSource {
    private final InputStream inputStream;

    public InputStreamSource(InputStream inputStream, ProcessBinding marker) {
        this.inputStream = inputStream;
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public int read(byte[] buffer, int index, int len) {
        try {
            int n = inputStream.read(buffer, index, len);
            // The stream gives -1 at its end, but the source reads 0 there; readByte then turns
            // that 0 into -1.
            return n < 0 ? 0 : n;
        } catch (IOException e) {
            throw new PdfException("", e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void flush() {
    }

    /**
     * With no position, readFrom, seek and toBytes also throw, whatever the origin.
     */
    @Override
    public long getLength() {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void setPosition(long position) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void setOffset(long length) {
        throw new UnsupportedFeatureException();
    }
}
