package com.spire.pdf.packages;

/**
 * The bytes of one font table, read and written in place at absolute offsets,
 * big-endian as font files store their numbers.
 */
public class TableWriter3 {
    private final byte[] buffer;
    /** Where the table starts in its font file, as its table record gives it. */
    public long offset;

    public TableWriter3(long size) {
        this.buffer = new byte[(int) size];
    }

    public TableWriter3(byte[] data) {
        this.buffer = data;
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    public long getLength() {
        return this.buffer.length;
    }

    public long getSize() {
        return this.buffer.length;
    }

    public byte readByte(long offset) {
        return this.buffer[(int) offset];
    }

    public int readUint8(long offset) {
        return this.buffer[(int) offset] & 0xFF;
    }

    public int readUInt16(long offset) {
        int at = (int) offset;
        return ((this.buffer[at] & 0xFF) << 8) | (this.buffer[at + 1] & 0xFF);
    }

    public int readUint16(long offset) {
        return readUInt16(offset);
    }

    public int readUShort(long offset) {
        return readUInt16(offset);
    }

    public int readUnsignedShort(long offset) {
        return readUInt16(offset);
    }

    public int readShortAt(long offset) {
        return readUInt16(offset);
    }

    /** The count that a list of records starts with. */
    public int countAt(long offset) {
        return readUInt16(offset);
    }

    /** The type code that a value record starts with. */
    public int getTypeCode(long offset) {
        return readUInt16(offset);
    }

    /** An offset stored as a 16-bit number. */
    public int offsetAt(long offset) {
        return readUInt16(offset);
    }

    public short readShort(long offset) {
        return (short) readUInt16(offset);
    }

    public long readUInt32(long offset) {
        int at = (int) offset;
        return ((long) (this.buffer[at] & 0xFF) << 24) | ((this.buffer[at + 1] & 0xFF) << 16)
                | ((this.buffer[at + 2] & 0xFF) << 8) | (this.buffer[at + 3] & 0xFF);
    }

    public long readUnsignedInt(long offset) {
        return readUInt32(offset);
    }

    public long readLongAt(long offset) {
        return readUInt32(offset);
    }

    public long readIntAt(long offset) {
        return readUInt32(offset);
    }

    /** The four-byte tag of the record that starts at the offset. */
    public FontFileHeader refAt(int offset) {
        return new FontFileHeader(new String(this.buffer, offset, 4, java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    public FontVersion readVersion(long offset) {
        return new FontVersion((int) readUInt32(offset));
    }

    public FontVersion readVersionAt(long offset) {
        return readVersion(offset);
    }

    /** A 2.14 fixed-point number. */
    public DataSlice sliceAt(long offset) {
        return new DataSlice(readShort(offset));
    }

    public void writeByte(byte value, long offset) {
        this.buffer[(int) offset] = value;
    }

    /** A field that the record declares one byte wide takes one byte. */
    public void writeUInt16(byte value, long offset) {
        writeByte(value, offset);
    }

    public void writeUInt16(int value, long offset) {
        int at = (int) offset;
        this.buffer[at] = (byte) (value >> 8);
        this.buffer[at + 1] = (byte) value;
    }

    public void writeShort(int value, long offset) {
        writeUInt16(value, offset);
    }

    public void writeUShort(int value, long offset) {
        writeUInt16(value, offset);
    }

    public void writeInt16(int value, long offset) {
        writeUInt16(value, offset);
    }

    public void writeUInt32(long value, long offset) {
        int at = (int) offset;
        this.buffer[at] = (byte) (value >> 24);
        this.buffer[at + 1] = (byte) (value >> 16);
        this.buffer[at + 2] = (byte) (value >> 8);
        this.buffer[at + 3] = (byte) value;
    }

    public void writeVersion(FontVersion version, long offset) {
        writeUInt32(version.getVersion() & 0xFFFFFFFFL, offset);
    }

    public void writeFontVersion(FontVersion version, long offset) {
        writeVersion(version, offset);
    }
}
