package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * The stream that a PNG writer's compressed image data goes through: it gathers the bytes and
 * writes them to the sink as image-data (IDAT) chunks of at most the given size (32 KiB where
 * none is given), the last one when it is flushed.
 */
public class SinkOutputStream extends OutputStream {
    private static final int DEFAULT_CHUNK_SIZE = 32768;
    private static final byte[] IDAT = {0x49, 0x44, 0x41, 0x54};

    private final BufferedSink target;
    private final byte[] buffer;
    private int count;
    private long bytesWritten;

    public SinkOutputStream(BufferedSink target, int chunkSize) {
        this.target = target;
        this.buffer = new byte[chunkSize > 0 ? chunkSize : DEFAULT_CHUNK_SIZE];
    }

    @Override
    public void write(int b) {
        buffer[count++] = (byte) b;
        bytesWritten++;
        if (count == buffer.length) {
            writeChunk();
        }
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        while (length > 0) {
            int n = Math.min(length, buffer.length - count);
            System.arraycopy(data, offset, buffer, count, n);
            count += n;
            bytesWritten += n;
            offset += n;
            length -= n;
            if (count == buffer.length) {
                writeChunk();
            }
        }
    }

    /** Writes the bytes gathered so far as a chunk. */
    @Override
    public void flush() {
        if (count > 0) {
            writeChunk();
        }
    }

    @Override
    public void close() {
        flush();
    }

    /** The number of bytes written to the stream. */
    public long getBytesWritten() {
        return bytesWritten;
    }

    private void writeChunk() {
        ChecksumBlock chunk = new ChecksumBlock(count, IDAT, true);
        System.arraycopy(buffer, 0, chunk.data, 0, count);
        chunk.writeTo(target);
        count = 0;
    }
}
