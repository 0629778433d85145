/*
 * Wraps another input source so that every read, write, seek, size and state call runs while
 * holding one private lock object. Calls made through this wrapper by different threads therefore
 * never overlap. The lock is held only for one call at a time, so a sequence such as setPosition
 * followed by read can still be interleaved by another thread. Code that uses the wrapped source
 * directly bypasses the lock.
 */
package com.spire.pdf.packages;

public class SynchronizedStream extends InputSource {
    private InputSource delegate;
    /**
     * A private lock means outside code cannot synchronize on it and block these methods.
     */
    private Object lock;

    public SynchronizedStream(InputSource stream) {
        this.delegate = stream;
        this.lock = new Object();
    }

    @Override
    public int readByte() {
        synchronized (lock) {
            return delegate.readByte();
        }
    }

    @Override
    public void setPosition(long position) {
        // Position changes go through the same lock as reads, so a read never runs while a seek is
        // half done.
        synchronized (lock) {
            delegate.setPosition(position);
        }
    }

    @Override
    public long getSize() {
        synchronized (lock) {
            return delegate.getSize();
        }
    }

    @Override
    public long getLength() {
        synchronized (lock) {
            return delegate.getLength();
        }
    }

    @Override
    public int read(byte[] data, int index, int count) {
        synchronized (lock) {
            return delegate.read(data, index, count);
        }
    }

    @Override
    public void setOffset(long offset) {
        synchronized (lock) {
            delegate.setOffset(offset);
        }
    }

    @Override
    public long readFrom(long offset, int count) {
        // The offset read runs as one locked call to the delegate, not as a separate seek and read
        // here.
        synchronized (lock) {
            return delegate.readFrom(offset, count);
        }
    }

    @Override
    public void write(byte[] data, int index, int count) {
        synchronized (lock) {
            delegate.write(data, index, count);
        }
    }

    @Override
    public boolean isOpen() {
        synchronized (lock) {
            return delegate.isOpen();
        }
    }

    @Override
    public void writeByte(byte value) {
        synchronized (lock) {
            delegate.writeByte(value);
        }
    }

    @Override
    public boolean canRead() {
        synchronized (lock) {
            return delegate.canRead();
        }
    }

    @Override
    public boolean canWrite() {
        synchronized (lock) {
            return delegate.canWrite();
        }
    }

    @Override
    public void flush() {
        // Flush shares the lock, so it does not run while a write is in progress on another
        // thread.
        synchronized (lock) {
            delegate.flush();
        }
    }
}
