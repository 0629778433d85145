package com.spire.pdf.packages;

/**
 * Writes bytes to a stream, one at a time or in runs; closing the writer closes
 * the stream unless the writer was asked to keep it open.
 */
public class ByteBufferWriter {
    private InputSource stream;
    private final boolean keepOpen;

    public ByteBufferWriter(InputSource stream) {
        this(stream, false);
    }

    public ByteBufferWriter(InputSource stream, boolean keepOpen) {
        if (stream == null) {
            throw new IllegalArgumentException("stream");
        }
        this.stream = stream;
        this.keepOpen = keepOpen;
    }

    public static String decodeString(String value) {
        return value;
    }

    /** The stream written to. */
    public InputSource getStream() {
        ensureOpen();
        return stream;
    }

    protected void ensureOpen() {
        if (stream == null) {
            throw new IllegalStateException("The writer is closed.");
        }
    }

    public void writeByte(byte value) {
        ensureOpen();
        stream.write(new byte[] {value}, 0, 1);
    }

    public void writeBytes(byte[] data) {
        write(data, 0, data.length);
    }

    public void write(byte[] data, int offset, int count) {
        ensureOpen();
        stream.write(data, offset, count);
    }

}
