package com.spire.pdf.packages;

/**
 * A stream of big-endian data that can be read at any position: its length, the
 * position read from, seeking and skipping, reading bytes and numbers, and writing
 * where the stream allows it. Some operations go by two names; the second hands
 * on to the first.
 */
public interface ByteSource4 {

    int getLength();

    int getPosition();

    void seek(int position);

    /** Moves on by {@code count} bytes and returns how many were skipped. */
    int skip(int count);

    void mark(int limit);

    void reset(int position);

    int getMark();

    /** Where the buffered data starts in the stream. */
    int bufferOffset();

    byte readByte();

    /** Reads a byte from the buffer, filling it first when it is used up. */
    byte readBufferedByte();

    /** Reads a byte the slow way, filling the buffer as needed. */
    byte readByteSlow();

    short readShort();

    int readUnsignedShort();

    int readInt();

    long readUnsignedInt();

    long readLong();

    float readFloat();

    double readDouble();

    void readFully(byte[] data, int offset, int length);

    void writeByte(byte value);

    void writeInt(int value);

    void writeLong(long value);

    void writeFloat(float value);

    void writeDouble(double value);

    void flush();

    void close();

    default int length() {
        return getLength();
    }

    default int position() {
        return getPosition();
    }

    default int skipBytes(int count) {
        return skip(count);
    }

    /** Moves to the end of the stream. */
    default void skipRemaining() {
        seek(getLength());
    }

    default byte readByteValue() {
        return readByte();
    }

    default byte readStoredByte() {
        return readByteSlow();
    }

    default long readLongValue() {
        return readUnsignedInt();
    }

    /** Reads up to {@code length} bytes, as many as are left, and returns how many. */
    default int read(byte[] data, int offset, int length) {
        int count = Math.min(length, getLength() - getPosition());
        if (count <= 0) {
            return -1;
        }
        readFully(data, offset, count);
        return count;
    }

    default void write(int value) {
        writeByte((byte) value);
    }

    default void writeShort(int value) {
        writeByte((byte) (value >> 8));
        writeByte((byte) value);
    }
}
