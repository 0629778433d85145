package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Writes the big-endian values of font tables to a stream: integers, 16.16 fixed numbers, four
 * letter tags and dates in seconds since 1904. Disposing the writer closes the stream unless it
 * was to be left open.
 */
public class BinaryWriter {
    private static final long TICKS_PER_SECOND = 10000000L;
    private static final long TICKS_AT_1904 = CalendarTables.dateToDays(1904, 1, 1) * 864000000000L;

    private final InputSource stream;
    private final boolean leaveOpen;

    public BinaryWriter(InputSource stream) {
        this(stream, false);
    }

    public BinaryWriter(InputSource stream, boolean leaveOpen) {
        this.stream = stream;
        this.leaveOpen = leaveOpen;
    }

    /**
     * The position in the stream.
     */
    public long getPosition() {
        return stream.getLength();
    }

    public void write(byte[] data) {
        stream.write(data, 0, data.length);
    }

    public void write(byte[] data, int length) {
        stream.write(data, 0, length);
    }

    public void writeBytes(byte[] data) {
        write(data);
    }

    public void writeByte(byte value) {
        stream.writeByte(value);
    }

    public void writeShort(short value) {
        write(new byte[] {(byte) (value >> 8), (byte) value});
    }

    public void writeInt16(short value) {
        writeShort(value);
    }

    public void writeFWord(short value) {
        writeShort(value);
    }

    public void writeUInt16(int value) {
        writeShort((short) value);
    }

    public void writeUShort(int value) {
        writeShort((short) value);
    }

    public void writeUnsignedShort(int value) {
        writeShort((short) value);
    }

    /** A 32-bit value. */
    private void writeInt32(int value) {
        write(new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    /**
     * A glyph table's 16-bit field given as an int: a composite component's flags and glyph
     * index, a simple glyph's contour end points and instruction length (OpenType glyf).
     */
    public void writeInt(int value) {
        writeShort((short) value);
    }

    public void writeUInt32(long value) {
        writeInt32((int) value);
    }

    public void writeULong(long value) {
        writeInt32((int) value);
    }

    public void writeOffset(int value) {
        writeInt32(value);
    }

    private void writeLong(long value) {
        writeInt32((int) (value >> 32));
        writeInt32((int) value);
    }

    /** A composite glyph component's scale as the glyph table stores it, an F2DOT14 (2.14 fixed-point). */
    public void writeDouble(double value) {
        writeShort((short) Math.round(value * 16384.0));
    }

    /**
     * A 16.16 fixed-point number.
     */
    public void writeFixed(float value) {
        writeInt32(Math.round(value * 65536.0f));
    }

    /**
     * A tag of four ASCII letters, padded with spaces.
     */
    public void writeTag(String tag) {
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            bytes[i] = (byte) (i < tag.length() ? tag.charAt(i) : ' ');
        }
        write(bytes);
    }

    /**
     * A date as the seconds since 1904-01-01 UTC (a LONGDATETIME), in 64 bits.
     */
    public void writeDateTime(DateTime date) {
        writeLong((date.toUniversalTime().getTicks() - TICKS_AT_1904) / TICKS_PER_SECOND);
    }

    public void dispose() {
        if (!leaveOpen) {
            stream.close();
        }
    }
}
