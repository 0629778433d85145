package com.spire.pdf.packages;

/**
 * A file read and written through a buffer, its numbers in big-endian order,
 * as a code stream is rewritten in place.
 */
public class SegmentFile extends BufferedRandomAccessStream {

    public SegmentFile(String filePath, String mode) {
        super(filePath, mode);
    }

    /** Writes the buffered bytes back to the file. */
    public void flushBuffer() {
        flush();
    }

    @Override
    public int getLength() {
        return length();
    }

    @Override
    public int skip(int count) {
        return skipBytes(count);
    }

    @Override
    public void mark(int limit) {
        this.mark = getPosition();
    }

    @Override
    public void reset(int position) {
        seek(position);
    }

    @Override
    public int bufferOffset() {
        return this.bufferOffset;
    }

    @Override
    public byte readBufferedByte() {
        return readByte();
    }

    @Override
    public byte readByteSlow() {
        return readByte();
    }

    @Override
    public short readShort() {
        return (short) (((readByte() & 0xFF) << 8) | (readByte() & 0xFF));
    }

    @Override
    public int readUnsignedShort() {
        return readShort() & 0xFFFF;
    }

    @Override
    public int readInt() {
        return ((readByte() & 0xFF) << 24) | ((readByte() & 0xFF) << 16)
                | ((readByte() & 0xFF) << 8) | (readByte() & 0xFF);
    }

    @Override
    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    @Override
    public long readLongValue() {
        return readUnsignedInt();
    }

    @Override
    public long readLong() {
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    @Override
    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public void writeShort(int value) {
        writeByte((byte) (value >> 8));
        writeByte((byte) value);
    }

    @Override
    public void writeInt(int value) {
        writeByte((byte) (value >> 24));
        writeByte((byte) (value >> 16));
        writeByte((byte) (value >> 8));
        writeByte((byte) value);
    }

    @Override
    public void writeLong(long value) {
        writeInt((int) (value >> 32));
        writeInt((int) value);
    }

    @Override
    public void writeFloat(float value) {
        writeInt(Float.floatToIntBits(value));
    }

    @Override
    public void writeDouble(double value) {
        writeLong(Double.doubleToLongBits(value));
    }
}
