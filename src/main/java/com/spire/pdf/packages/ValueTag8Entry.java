package com.spire.pdf.packages;

/**
 * The signature tag type of a colour profile ('sig '): after its type signature and four
 * reserved bytes, a four-byte signature (as a technology or a colorimetric intent).
 */
public class ValueTag8Entry extends PdfObject5 {
    public final int signature;

    public ValueTag8Entry(int tag, byte[] data, int offset, int length) {
        super(tag, data, offset, length);
        this.signature = ByteReader3.readInt(data, offset + 8);
    }
}
