package com.spire.pdf.packages;

/**
 * The logical palette an EMR_CREATEPALETTE record carries: its version and its entries, each
 * four bytes (reserved, blue, green, red) kept as one little-endian int.
 */
public class NestedBody {
    public short version;
    public int[] entries = new int[0];

    /** Reads the palette at the offset; the number of bytes it takes. */
    public int parse(byte[] data, int offset) {
        this.version = ByteCodec2.readShort(data, offset);
        int count = ByteCodec2.readUnsignedShort(data, offset + 2);
        this.entries = new int[count];
        for (int i = 0; i < count; i++) {
            this.entries[i] = ByteCodec2.readInt(data, offset + 4 + i * 4);
        }
        return getSize();
    }

    /** Writes the palette at the offset; the offset after it. */
    public int writeTo(byte[] data, int offset) {
        ByteCodec2.writeShort(data, offset, this.version);
        ByteCodec2.writeShort(data, offset + 2, (short) this.entries.length);
        for (int i = 0; i < this.entries.length; i++) {
            ByteCodec2.writeInt(data, offset + 4 + i * 4, this.entries[i]);
        }
        return offset + getSize();
    }

    /** The number of bytes the palette takes: version, count and four bytes an entry. */
    public int getSize() {
        return 4 + 4 * this.entries.length;
    }
}
