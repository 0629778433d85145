/*
 * Stands in for an InputSource that can be swapped later; reads, writes and capability checks go
 * to the current target. Growth first calls TempStreamManager.ensureCapacity, and knownSize
 * records the resulting size for getPosition. Releasing with free disposes the target and hands
 * this stream back to TempStreamManager.
 */
package com.spire.pdf.packages;

public final class ReplaceableStream extends InputSource {
    private InputSource target;
    private int mode;
    /**
     * Starts as the first target's size; only setOffset, write and writeByte change it, and
     * replaceTarget does not.
     */
    private long knownSize;

    public ReplaceableStream(InputSource inputSource, int mode) {
        target = inputSource;
        this.mode = mode;
        knownSize = inputSource.getSize();
    }

    private void disposeTarget() {
        target.dispose();
    }

    /**
     * The old target is disposed before the new one is taken, so it must not be used afterwards.
     */
    public void replaceTarget(InputSource inputSource, int mode) {
        disposeTarget();
        target = inputSource;
        this.mode = mode;
    }

    @Override
    public void releaseRef(boolean free) {
        if (free) {
            try {
                // The finally block releases to TempStreamManager even when disposal throws.
                disposeTarget();
            } finally {
                TempStreamManager.release(this);
            }
        }
        super.releaseRef(free);
    }

    @Override
    public boolean canWrite() {
        return target.canWrite();
    }

    @Override
    public long getSize() {
        return target.getSize();
    }

    @Override
    public long readFrom(long position, int len) {
        return target.readFrom(position, len);
    }

    @Override
    public int read(byte[] buffer, int index, int len) {
        return target.read(buffer, index, len);
    }

    @Override
    public boolean canRead() {
        return target.canRead();
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void flush() {
        target.flush();
    }

    @Override
    public void setOffset(long domain) {
        if (domain != target.getSize()) {
            TempStreamManager.ensureCapacity(this, domain);
            target.setOffset(domain);
            knownSize = domain;
        }
    }

    @Override
    public boolean canSeek() {
        return target.canSeek();
    }

    @Override
    public void setPosition(long value) {
        target.setPosition(value);
    }

    @Override
    public void write(byte[] buffer, int offset, int len) {
        // Counts len only for a valid range inside buffer, else 0: with a 10-byte buffer, offset 4
        // and len 6 count 6, but offset 8 and len 6 count 0.
        long lengthCheck = buffer != null && offset >= 0 && len >= 0 && offset + len <= buffer.length ? len : 0;
        // Example: length 100, size 80 and 10 counted bytes request 110.
        long newOffset = PdfMath.maxLong(getLength() + lengthCheck, getSize());
        TempStreamManager.ensureCapacity(this, newOffset);
        target.write(buffer, offset, len);
        knownSize = newOffset;
    }

    public long getPosition() {
        return knownSize;
    }

    @Override
    public void writeByte(byte b) {
        long newOffset = PdfMath.maxLong(getLength() + 1, getSize());
        TempStreamManager.ensureCapacity(this, newOffset);
        target.writeByte(b);
        knownSize = newOffset;
    }

    @Override
    public long getLength() {
        return target.getLength();
    }
}
