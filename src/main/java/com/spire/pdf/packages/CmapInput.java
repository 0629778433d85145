package com.spire.pdf.packages;

/**
 * Reads big-endian numbers and bytes, as font tables and image markers store
 * them, from a stream, one after another.
 */
public class CmapInput {

    private final InputSource source;

    public CmapInput(InputSource source) {
        this.source = source;
    }

    public InputSource getSource() {
        return this.source;
    }

    public InputSource getStream() {
        return this.source;
    }

    public InputSource getInput() {
        return this.source;
    }

    /** The next byte, 0 to 255; fails at the end of the stream. */
    private int next() {
        int b = this.source.readByte();
        if (b < 0) {
            throw new IllegalStateException("end of stream");
        }
        return b & 0xFF;
    }

    /** The next byte, 0 to 255, or -1 at the end of the stream. */
    public int read() {
        return this.source.readByte();
    }

    public byte readByte() {
        return (byte) next();
    }

    public byte readField() {
        return (byte) next();
    }

    public int readUByte() {
        return next();
    }

    public int readUnsignedByte() {
        return next();
    }

    public short readShort() {
        return (short) ((next() << 8) | next());
    }

    public short readInt16() {
        return readShort();
    }

    public int readUShort() {
        return (next() << 8) | next();
    }

    public int readUnsignedShort() {
        return readUShort();
    }

    public int readUInt16() {
        return readUShort();
    }

    public int readUInt24() {
        return (next() << 16) | (next() << 8) | next();
    }

    public int readInt() {
        return (next() << 24) | (next() << 16) | (next() << 8) | next();
    }

    public int readInt32() {
        return readInt();
    }

    public long readUInt32() {
        return readInt() & 0xFFFFFFFFL;
    }

    public long readUnsignedInt() {
        return readUInt32();
    }

    /** A 32-bit unsigned field, widened to long. */
    public long readLong() {
        return readUInt32();
    }

    /** Reads exactly count bytes. */
    public byte[] readBytes(int count) {
        byte[] data = new byte[count];
        int done = 0;
        while (done < count) {
            int n = this.source.read(data, done, count - done);
            if (n <= 0) {
                throw new IllegalStateException("end of stream");
            }
            done += n;
        }
        return data;
    }

    public byte[] readByteArray(int count) {
        return readBytes(count);
    }
}
