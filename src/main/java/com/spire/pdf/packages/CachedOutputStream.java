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
        endX = 0;
        int bytesRead = cache.readAt(bytes, offset, length, fontMatrix);
        if (bytesRead > 0) {
            fontMatrix += bytesRead;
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
        cache.writeTo(stream, (int) len, pos);
        cache.trim(curr);
        stream.flush();
    }

    @Override
    public int readRawByte() throws IOException {
        endX = 0;
        int ret = cache.readByteAt(fontMatrix);
        if (ret >= 0) {
            fontMatrix++;
        }
        return ret;
    }

    @Override
    public void write(int b) throws IOException {
        flushBits3();
        cache.writeByteAt(b, fontMatrix++);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        flushBits3();
        cache.writeAt(bytes, offset, length, fontMatrix);
        fontMatrix += length;
    }
}
