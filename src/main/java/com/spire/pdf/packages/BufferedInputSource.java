package com.spire.pdf.packages;

/**
 * A source that reads the source it wraps a block at a time and hands out the bytes from its
 * buffer, so that reading byte by byte costs one read of the wrapped source a block. Its position
 * is the wrapped source's less the bytes buffered and not yet read; moving it drops the buffer.
 */
public class BufferedInputSource extends StreamDecorator {
    private static final int BLOCK_SIZE = 4096;

    private final byte[] buffer;
    private int next;
    private int count;

    public BufferedInputSource(InputSource source) {
        this(source, BLOCK_SIZE);
    }

    /** A source whose buffer holds {@code bufferSize} bytes. */
    public BufferedInputSource(InputSource source, int bufferSize) {
        super(source);
        this.buffer = new byte[bufferSize];
    }

    @Override
    public int readByte() {
        if (next == count && !fill()) {
            return -1;
        }
        return buffer[next++] & 0xFF;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        int done = 0;
        while (done < length) {
            if (next == count && !fill()) {
                break;
            }
            int n = Math.min(length - done, count - next);
            System.arraycopy(buffer, next, target, offset + done, n);
            next += n;
            done += n;
        }
        return done;
    }

    // Reads the next block of the wrapped source; false at its end.
    private boolean fill() {
        next = 0;
        count = Math.max(0, delegate.read(buffer, 0, buffer.length));
        return count > 0;
    }

    @Override
    public long getLength() {
        return delegate.getLength() - (count - next);
    }

    @Override
    public void setPosition(long position) {
        next = 0;
        count = 0;
        delegate.setPosition(position);
    }

    @Override
    public long readFrom(long offset, int origin) {
        if (origin == 1) {
            offset -= count - next;
        }
        next = 0;
        count = 0;
        return delegate.readFrom(offset, origin);
    }

    @Override
    public void write(byte[] source, int offset, int length) {
        setPosition(getLength());
        delegate.write(source, offset, length);
    }
}
