package com.spire.pdf.packages;

/**
 * The curve tag type of a colour profile written in the other byte order: its type signature
 * stands reversed ('vruc') and so do the bytes of its entry count and of each 16-bit entry.
 * One entry is a gamma (8.8 fixed point); more entries sample the curve.
 */
public class ValueTag4Entry extends PdfObject5 {
    /** The number of entries; 1 makes the curve a gamma. */
    public final int size;
    private final int[] entries;

    public ValueTag4Entry(int tag, byte[] data, int offset, int length) {
        super(tag, data, offset, length);
        this.size = Integer.reverseBytes(ByteReader3.readInt(data, offset + 8));
        this.entries = new int[this.size];
        for (int i = 0; i < this.size; i++) {
            this.entries[i] = Short.reverseBytes(ByteReader3.readShort(data, offset + 12 + 2 * i)) & 0xFFFF;
        }
    }
}
