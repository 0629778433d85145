package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A stream of bytes that can be read, written and positioned, as each kind of
 * source allows. {@code getLength} is the current position and
 * {@code setPosition} moves it; {@code getSize} is the number of bytes the
 * stream holds and {@code setOffset} sets it; {@code readFrom(offset, origin)}
 * moves the position relative to the start (0), the current position (1) or
 * the end (2) and returns the new position.
 */
public abstract class InputSource {

    /** A source that holds nothing: reads give no bytes and writes are let go. */
    public static final InputSource EMPTY = new InputSource() {
        @Override
        public boolean canRead() {
            return true;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public void flush() {
        }

        @Override
        public long getSize() {
            return 0L;
        }

        @Override
        public long getLength() {
            return 0L;
        }

        @Override
        public void setPosition(long position) {
        }

        @Override
        public void setOffset(long length) {
        }

        @Override
        public long readFrom(long offset, int origin) {
            return 0L;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            return 0;
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
        }
    };

    /** A source over all the bytes the stream gives, positioned at its start. */
    public static InputSource fromStream(InputStream stream) {
        try {
            return ByteArrayStream.readAll(stream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static InputSource fromInputStream(InputStream stream) {
        return fromStream(stream);
    }

    public static InputSource wrap(InputStream stream) {
        return fromStream(stream);
    }

    public abstract boolean canRead();

    public abstract boolean canWrite();

    /** Sources can be positioned unless they say otherwise. */
    public boolean canSeek() {
        return true;
    }

    public boolean isOpen() {
        return canRead() || canWrite();
    }

    public abstract void flush();

    /** The current position. */
    public abstract long getLength();

    public long getPosition() {
        return getLength();
    }

    public abstract void setPosition(long position);

    /** The number of bytes the source holds; a source that cannot tell does not support it. */
    public long getSize() {
        throw new UnsupportedFeatureException();
    }

    /** Sets the number of bytes the source holds. */
    public abstract void setOffset(long length);

    public long readFrom(long offset, int origin) {
        long target;
        switch (origin) {
            case 0:
                target = offset;
                break;
            case 1:
                target = getLength() + offset;
                break;
            case 2:
                target = getSize() + offset;
                break;
            default:
                throw new IllegalArgumentException();
        }
        setPosition(target);
        return target;
    }

    public long seek(long position) {
        return readFrom(position, 0);
    }

    public long seek(long offset, int origin) {
        return readFrom(offset, origin);
    }

    /** Reads up to count bytes into the buffer; returns how many were read, 0 at the end. */
    public abstract int read(byte[] buffer, int offset, int count);

    public abstract void write(byte[] buffer, int offset, int count);

    public long position() {
        return getLength();
    }

    /** Every byte the source holds, whatever its position, which stays where it was. */
    public byte[] toBytes() {
        long saved = getLength();
        setPosition(0);
        byte[] all = new byte[(int) getSize()];
        int done = 0;
        while (done < all.length) {
            int count = read(all, done, all.length - done);
            if (count <= 0) {
                break;
            }
            done += count;
        }
        setPosition(saved);
        return all;
    }

    public static InputStream toInputStream(InputSource source) {
        return source.openInputStream();
    }

    /** Reads at once, on the calling thread; the handle holds how many bytes were read. */
    public TaskHandle beginRead(byte[] buffer, int offset, int count, CompletionCallback callback, Object state) {
        AsyncResult2 result = new AsyncResult2();
        result.buffer = buffer;
        result.callback = callback;
        result.state = state;
        int read = Math.max(0, read(buffer, offset, count));
        result.expected = read;
        result.completed = read;
        result.total = read;
        result.signal();
        return result;
    }

    /** How many bytes the read begun by beginRead gave, once it has finished. */
    public int endRead(TaskHandle handle) {
        AsyncResult2 result = (AsyncResult2) handle;
        if (!result.isDone()) {
            result.getWaitHandle().waitOne();
        }
        return result.completed;
    }

    /** Writes at once, on the calling thread. */
    public TaskHandle beginWrite(byte[] buffer, int offset, int count, CompletionCallback callback, Object state) {
        AsyncResult2 result = new AsyncResult2();
        result.buffer = buffer;
        result.callback = callback;
        result.state = state;
        write(buffer, offset, count);
        result.expected = count;
        result.completed = count;
        result.total = count;
        result.signal();
        return result;
    }

    /** Waits for the write begun by beginWrite to finish. */
    public void endWrite(TaskHandle handle) {
        if (!handle.isDone()) {
            handle.getWaitHandle().waitOne();
        }
    }

    /** The next byte, 0 to 255, or -1 at the end. */
    public int readByte() {
        byte[] one = new byte[1];
        return read(one, 0, 1) == 0 ? -1 : one[0] & 0xFF;
    }

    public void writeByte(byte value) {
        write(new byte[]{value}, 0, 1);
    }

    /** Frees what the source holds; {@code disposing} is true when called through close. */
    public void releaseRef(boolean disposing) {
    }

    public void close() {
        releaseRef(true);
    }

    public void dispose() {
        close();
    }

    /** A java.io view that reads from this source. */
    public InputStream openInputStream() {
        return new InputStream() {
            @Override
            public int read() {
                return readByte();
            }

            @Override
            public int read(byte[] buffer, int offset, int count) {
                if (count == 0) {
                    return 0;
                }
                int n = InputSource.this.read(buffer, offset, count);
                return n <= 0 ? -1 : n;
            }

            @Override
            public void close() {
                InputSource.this.close();
            }
        };
    }

    /** A java.io view that writes to this source. */
    public OutputStream openOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) {
                writeByte((byte) b);
            }

            @Override
            public void write(byte[] buffer, int offset, int count) {
                InputSource.this.write(buffer, offset, count);
            }

            @Override
            public void flush() {
                InputSource.this.flush();
            }

            @Override
            public void close() {
                InputSource.this.close();
            }
        };
    }

    /** Whether reads and writes can time out; a plain stream cannot. */
    public boolean isClosed() {
        return false;
    }

    /** The read timeout, in milliseconds; only a stream that can time out has one. */
    public int getMark() {
        throw new InvalidStateException();
    }

    public void setMark(int timeout) {
        throw new InvalidStateException();
    }

    /** The write timeout, in milliseconds; only a stream that can time out has one. */
    public int getLimit() {
        throw new InvalidStateException();
    }

    public void setLength(int timeout) {
        throw new InvalidStateException();
    }
}
