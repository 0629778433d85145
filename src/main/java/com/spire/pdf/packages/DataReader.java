package com.spire.pdf.packages;

/**
 * Reads the big-endian fields of a colour profile from a stream: bytes, 16 and
 * 32-bit unsigned numbers, 64-bit entries, s15.16 fixed-point numbers and
 * lookup-table samples. It also hands back this part's hidden strings, which
 * stay hidden.
 */
public class DataReader {

    private final InputSource source;

    /** Reads the profile from the stream's start, where its tag offsets count from. */
    public DataReader(InputSource source) {
        this.source = source;
        this.source.setPosition(0);
    }

    /** The read position; the stream reports it as its length read so far. */
    public long getPosition() {
        return this.source.getLength();
    }

    public void setPosition(long position) {
        this.source.setPosition(position);
    }

    public void seek(long position) {
        setPosition(position);
    }

    private int next() {
        int b = this.source.readByte();
        if (b < 0) {
            throw new IllegalStateException("end of stream");
        }
        return b & 0xFF;
    }

    public byte readByte() {
        return (byte) next();
    }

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

    public byte[] readBlock(int count) {
        return readBytes(count);
    }

    public int readUInt16() {
        return (next() << 8) | next();
    }

    /** A 16-bit unsigned field. */
    public int readValue() {
        return readUInt16();
    }

    public long readUInt32() {
        return ((long) next() << 24) | (next() << 16) | (next() << 8) | next();
    }

    public long readUnsignedInt() {
        return readUInt32();
    }

    /** A 32-bit unsigned field, widened to long. */
    public long readLong() {
        return readUInt32();
    }

    /** A 64-bit field. */
    public long readEntry() {
        return (readUInt32() << 32) | readUInt32();
    }

    public long[] readUInt32Array(int count) {
        long[] values = new long[count];
        for (int i = 0; i < count; i++) {
            values[i] = readUInt32();
        }
        return values;
    }

    /** s15.16 fixed-point numbers. */
    public float[] readFixedArray(int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = ((int) readUInt32()) / 65536.0f;
        }
        return values;
    }

    /** 8-bit samples scaled to 0..1. */
    public float[] readByteSamples(int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = next() / 255.0f;
        }
        return values;
    }

    /** 16-bit samples scaled to 0..1. */
    public float[] readShortSamples(int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = readUInt16() / 65535.0f;
        }
        return values;
    }

    /** The entries of a curve: 16-bit samples scaled to 0..1; the same as {@link #readShortSamples}. */
    public float[] readFloats(int count) {
        return readShortSamples(count);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
