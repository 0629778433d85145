package com.spire.pdf.packages;

/**
 * Writes big-endian integers and bytes to a stream, as font tables and PNG chunks store them.
 */
public class ByteWriter2 {
    private final InputSource stream;

    public ByteWriter2(InputSource stream) {
        this.stream = stream;
    }

    public InputSource getStream() {
        return stream;
    }

    public void writeByte(byte value) {
        stream.writeByte(value);
    }

    public void writeBytes(byte[] data) {
        stream.write(data, 0, data.length);
    }

    public void writeBytesRange(byte[] data, int offset, int length) {
        stream.write(data, offset, length);
    }

    public void writeShort(int value) {
        writeBytes(new byte[] {(byte) (value >> 8), (byte) value});
    }

    public void writeShort(short value) {
        writeShort((int) value);
    }

    public void writeUShort(int value) {
        writeShort(value);
    }

    public void writeUShort(short value) {
        writeShort((int) value);
    }

    public void writeInt(int value) {
        writeBytes(new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    public void writeULong(int value) {
        writeInt(value);
    }

    /**
     * A 32-bit offset or length: the low 32 bits of the value.
     */
    public void writeOffset(long value) {
        writeInt((int) value);
    }

    public void flush() {
        stream.flush();
    }
}
