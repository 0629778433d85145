package com.spire.pdf.packages;

/**
 * Writes the parts of a compact font (CFF) to a byte writer: raw bytes, and the pieces of an
 * INDEX, which is its count as a 16-bit number, the size of its offsets in bytes, the offsets
 * themselves, big-endian in that many bytes each, then the data they point into.
 */
public class Emitter {
    private final ByteWriter2 writer;

    public Emitter(ByteWriter2 writer) {
        this.writer = writer;
    }

    public void write(byte[] data) {
        writer.writeBytes(data);
    }

    public void writeBytes(byte[] data) {
        write(data);
    }

    /** The data an INDEX's offsets point into. */
    public void writeData(byte[] data) {
        write(data);
    }

    /** The number of items of an INDEX. */
    public void writeSize(int count) {
        writer.writeShort(count);
    }

    /** The size in bytes of each offset of an INDEX, 1 to 4. */
    public void writeWidth(short offsetSize) {
        writer.writeByte((byte) offsetSize);
    }

    /** The offsets of an INDEX, each in offsetSize bytes, most significant first. */
    public void writeOffsets(int[] offsets, short offsetSize) {
        byte[] bytes = new byte[offsets.length * offsetSize];
        int position = 0;
        for (int offset : offsets) {
            for (int shift = (offsetSize - 1) * 8; shift >= 0; shift -= 8) {
                bytes[position++] = (byte) (offset >> shift);
            }
        }
        writer.writeBytes(bytes);
    }
}
