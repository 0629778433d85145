/*
 * A ByteSink2 that holds nothing: every query answers 0 or true, and every change is ignored.
 */
package com.spire.pdf.packages;

/**
 * A stream with no bytes: reads find none, writes are dropped, and it stays at length 0.
 */
public class NullStream extends ByteSink2 {

    @Override
    public long getLength() {
        return 0;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public long getSize() {
        return 0;
    }

    /**
     * Returns 0 whatever the offset and origin, because there is no other position to reach.
     */
    @Override
    public long readFrom(long offset, int origin) {
        return 0;
    }

    @Override
    public int read(byte[] b, int offset, int size) {
        // Zero bytes are copied, and the buffer is left untouched.
        return 0;
    }

    @Override
    public void write(byte[] b, int offset, int size) {
    }

    /**
     * The new length is dropped, so getLength and getSize still give 0.
     */
    @Override
    public void setOffset(long length) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void setPosition(long newPos) {
    }
}
