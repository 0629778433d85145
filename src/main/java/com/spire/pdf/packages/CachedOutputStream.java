/*
 * Keeps output in a memory ByteCache addressed by position, so written bytes can be read back and
 * overwritten before they leave. Bytes reach the wrapped OutputStream only in seek. Seek writes
 * out the span between the mark before and after the base seek, cuts the cache back to the new
 * mark and flushes. Closing first seeks to the end, so whatever is still cached is written out
 * before the cache closes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Memory Cached and buffered OutputStream.
 */
public class CachedOutputStream extends BitDataWriter {
    public OutputStream stream;
    public ByteCache cache = new ByteCache();

    public CachedOutputStream(OutputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException(Messages7.getMessage(DoubleByteEncoder2.decodeString("")));
        }
        this.stream = stream;
    }

    @Override
    public long length() {
        return cache.length();
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public void closeStream() throws IOException {
        this.seek(this.length());
        super.closeStream();
        cache.close();
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        // Reading bytes drops any partial-bit read position.
        bitOffset = 0;
        int bytesRead = cache.readAt(bytes, offset, length, position);
        if (bytesRead > 0) {
            position += bytesRead;
        }

        return bytesRead;
    }

    @Override
    public boolean canReadBits() {
        return false;
    }

    @Override
    public boolean isRandomAccess() {
        return true;
    }

    @Override
    public void seek(long position) throws IOException {
        long pos = getMark();
        super.seek(position);
        long curr = this.getMark();
        long len = (int) (curr - pos);
        // Writes the curr - pos bytes that start at the old mark; for example, a mark moving from
        // 100 to 160 writes 60 bytes starting at 100.
        cache.writeTo(stream, (int) len, pos);
        cache.trim(curr);
        stream.flush();
    }

    @Override
    public int readRawByte() throws IOException {
        bitOffset = 0;
        int ret = cache.readByteAt(position);
        if (ret >= 0) {
            position++;
        }
        return ret;
    }

    @Override
    public void write(int b) throws IOException {
        // Pending bits go to the cache first, so bit output and byte output stay in order.
        writePendingBits();
        cache.writeByteAt(b, position++);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        writePendingBits();
        cache.writeAt(bytes, offset, length, position);
        position += length;
    }
}
