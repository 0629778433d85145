package com.spire.pdf.packages;

/**
 * A block of pixel rows in a byte buffer: each row holds {@code bitCount} units and is
 * followed by a gap of {@code byteCount} bytes that reading and writing step over.
 * Here a unit is one byte; subclasses pack smaller units.
 */
public class BlockInfo implements Cloneable {
    protected byte[] buffer;
    protected int byteIndex;
    protected int bitCount;
    protected int byteCount;
    private int column;

    public BlockInfo(int blockLength, int rbLength, byte[] buffer) {
        this.bitCount = blockLength;
        this.byteCount = rbLength;
        this.buffer = buffer;
    }

    private void advance() {
        column++;
        if (column == bitCount) {
            column = 0;
            byteIndex += byteCount;
        }
    }

    public byte readByte() {
        byte value = buffer[byteIndex++];
        advance();
        return value;
    }

    public void writeByte(byte value) {
        buffer[byteIndex++] = value;
        advance();
    }

    /** Reads one unit of the row. */
    public byte readBit() {
        return readByte();
    }

    /** Writes one unit of the row. */
    public void writeBit(byte value) {
        writeByte(value);
    }

    /** Skips the rest of the current row and its gap, to the start of the next row. */
    public void alignToByte() {
        if (column != 0) {
            byteIndex += bitCount - column + byteCount;
            column = 0;
        }
    }
}
