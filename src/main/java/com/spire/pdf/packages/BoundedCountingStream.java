package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counting stream with a safety limit.
 */
public class BoundedCountingStream extends FilterInputStream {

    private long bytesRead;
    private long limit;
    private boolean hasLimit;

    public BoundedCountingStream(InputStream in) {
        super(in);
    }

    public BoundedCountingStream(InputStream in, int len) {
        this(in);
        this.limit = len;
        this.hasLimit = true;
    }

    public int readByte() throws IOException {
        return read();
    }

    /**
     * Reads an unsigned int (32-bit value) as a long
     */
    public long readUnsignedInt() throws IOException {
        return readInt32() & 0xFFFFFFFFL;
    }

    /**
     * Reads an unsigned short (16-bit value) as an int
     */
    public int readUnsignedShort() throws IOException {
        return ((read() << 8) | read()) & 0xFFFF;
    }

    /**
     * Reads a signed short (16-bit value) as an int
     */
    public int readShort() throws IOException {
        // (x << 16) >> 16 sign extends x
        return ((read() << 8) | read()) << 16 >> 16;
    }

    /**
     * Reads an unsigned long (64-bit value) as a long
     */
    public long readLong() throws IOException {
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }

    /**
     * Reads an unsigned int (32-bit value) as a cross-platform safe int
     */
    public int readNonNegativeInt() throws IOException {
        long value = readUnsignedInt();
        if ((value & 0xFFFFFFFF80000000L) == 0xFFFFFFFF80000000L) {
            throw new ArithmeticException(SchemaMessages.decodeString(""));
        }
        return ((int)value) & 0x7FFFFFFF;
    }

    /**
     * Reads a 32-bit int
     */
    public int readInt32() throws IOException {
        return (read() << 24) | (read() << 16) | (read() << 8) | read();
    }

    /**
     * Reads a 32-bit int
     */
    public int readInt() throws IOException {
        return readInt32();
    }

    /**
     * Reads a 24-bit int
     */
    public int readUnsignedInt24() throws IOException {
        return ((read() << 16) | (read() << 8) | read()) & 0xFFFFFF;
    }

    /**
     * Returns the number of bytes read in this stream so far
     */
    public long getBytesRead() {
        return this.bytesRead;
    }

    @Override
    public int read() throws IOException {
        if (this.hasLimit && this.bytesRead >= this.limit) {
            return -1;
        }
        int result = super.read();
        if (result >= 0) {
            this.bytesRead++;
        }
        return result;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (this.hasLimit && this.bytesRead >= this.limit) {
            return -1;
        }
        int remainingLength = this.hasLimit ? (int)Math.min(len, this.limit - this.bytesRead) : len;
        int result = super.read(b, off, remainingLength);
        if (result > 0) {
            this.bytesRead += result;
        }
        return result;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n && read() != -1) {
            skipped++;
        }
        if (skipped < n) {
            throw new IOException(String.format(
                NetworkInterfaces.unscramble(""), n, skipped
            ));
        }
        return skipped;
    }

}
