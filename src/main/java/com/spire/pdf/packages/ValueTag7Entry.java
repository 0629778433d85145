package com.spire.pdf.packages;

/**
 * The measurement tag type of a colour profile ('meas'): after its type signature and four
 * reserved bytes, the standard observer, the XYZ of the measurement backing, the measurement
 * geometry, the flare (u16.16 fixed point) and the standard illuminant.
 */
public class ValueTag7Entry extends PdfObject5 {
    public final int observer;
    public final int backingX;
    public final int backingY;
    public final int backingZ;
    public final int geometry;
    public final int flare;
    public final int illuminant;

    public ValueTag7Entry(int tag, byte[] data, int offset, int length) {
        super(tag, data, offset, length);
        this.observer = ByteReader3.readInt(data, offset + 8);
        this.backingX = ByteReader3.readInt(data, offset + 12);
        this.backingY = ByteReader3.readInt(data, offset + 16);
        this.backingZ = ByteReader3.readInt(data, offset + 20);
        this.geometry = ByteReader3.readInt(data, offset + 24);
        this.flare = ByteReader3.readInt(data, offset + 28);
        this.illuminant = ByteReader3.readInt(data, offset + 32);
    }
}
