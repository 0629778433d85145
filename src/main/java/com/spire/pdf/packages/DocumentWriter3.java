package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Moves the bytes of a document between the library's streams and Java's: writes a whole
 * stream out, and reads a Java stream or a file whole into memory.
 */
public final class DocumentWriter3 {

    private static final int CHUNK = 81920;

    private DocumentWriter3() {
    }

    /** Writes all the bytes the memory stream holds, wherever it stands. */
    public static void writeTo(ByteArrayStream source, OutputStream target) {
        try {
            target.write(source.toArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void write(ByteArrayStream source, OutputStream target) {
        writeTo(source, target);
    }

    /** Writes all the bytes of the stream, from its start to its end. */
    public static void copy(InputSource source, OutputStream target) {
        if (source instanceof ByteArrayStream) {
            writeTo((ByteArrayStream) source, target);
            return;
        }
        if (source.canSeek()) {
            source.setPosition(0);
        }
        byte[] buffer = new byte[CHUNK];
        try {
            int count;
            while ((count = source.read(buffer, 0, buffer.length)) > 0) {
                target.write(buffer, 0, count);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bytes of the Java stream, read to its end, in a memory stream standing at its start; null for no stream. */
    public static ByteArrayStream fromStream(InputStream source) {
        if (source == null) {
            return null;
        }
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[CHUNK];
            int count;
            while ((count = source.read(buffer)) > 0) {
                bytes.write(buffer, 0, count);
            }
            return new ByteArrayStream(bytes.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bytes of the file stream, from where it stands to its end, in a memory stream standing at its start. */
    public static ByteArrayStream load(FileStream source) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[CHUNK];
        int count;
        while ((count = source.read(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, count);
        }
        return new ByteArrayStream(bytes.toByteArray());
    }

    /** A read-only stream over the bytes of the Java stream, read to its end; null for no stream. */
    public static ByteSink2 wrapInputStream(InputStream source) {
        ByteArrayStream bytes = fromStream(source);
        return bytes == null ? null : new ReadOnlyBytes(bytes.toArray());
    }

    /** A stream over bytes held in memory that can be read and moved in, not written. */
    private static final class ReadOnlyBytes extends ByteSink2 {
        private final byte[] data;
        private long position;
        private boolean open = true;

        ReadOnlyBytes(byte[] data) {
            this.data = data;
        }

        /** The position, as ByteSink2 gives it under this name. */
        @Override
        public long getLength() {
            return this.position;
        }

        @Override
        public boolean isOpen() {
            return this.open;
        }

        @Override
        public boolean canRead() {
            return this.open;
        }

        @Override
        public boolean canWrite() {
            return false;
        }

        @Override
        public long getSize() {
            return this.data.length;
        }

        /** Moves from the start (origin 0), the position (1) or the end (2); gives the new position. */
        @Override
        public long readFrom(long offset, int origin) {
            long base = origin == 1 ? this.position : origin == 2 ? this.data.length : 0L;
            setPosition(base + offset);
            return this.position;
        }

        @Override
        public int read(byte[] b, int offset, int size) {
            if (this.position >= this.data.length) {
                return 0;
            }
            int count = (int) Math.min(size, this.data.length - this.position);
            System.arraycopy(this.data, (int) this.position, b, offset, count);
            this.position += count;
            return count;
        }

        @Override
        public void write(byte[] b, int offset, int size) {
            throw new UnsupportedOperationException("The stream is read-only.");
        }

        @Override
        public void setOffset(long length) {
            throw new UnsupportedOperationException("The stream is read-only.");
        }

        @Override
        public void flush() {
        }

        @Override
        public void setPosition(long newPos) {
            if (newPos < 0) {
                throw new IllegalArgumentException("A position before the start: " + newPos);
            }
            this.position = newPos;
        }

        @Override
        public void close() {
            this.open = false;
            super.close();
        }
    }
}
