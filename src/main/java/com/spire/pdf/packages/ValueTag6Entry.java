package com.spire.pdf.packages;

/**
 * The XYZ tag type of a colour profile written in the other byte order: its type signature
 * stands reversed (' ZYX') and so do the bytes of each of its X, Y and Z values.
 */
public class ValueTag6Entry extends ValueTag5Entry {
    public ValueTag6Entry(int tag, byte[] data, int offset, int length) {
        super(tag, data, offset, length);
    }

    @Override
    protected int readNumber(byte[] data, int offset) {
        return Integer.reverseBytes(ByteReader3.readInt(data, offset));
    }
}
