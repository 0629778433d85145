package com.spire.pdf.packages;

/**
 * The bytes of a TrueType font file as its cmap subtables read them in place: big-endian 16-bit
 * values at offsets from the start of the file.
 */
public class IBA extends TableWriter3 {

    public IBA(byte[] data) {
        super(data);
    }

    /** The unsigned 16-bit value at the offset. */
    public int readUnsigned(long offset) {
        return readUnsignedShort(offset);
    }
}
