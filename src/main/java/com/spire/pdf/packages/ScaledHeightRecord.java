package com.spire.pdf.packages;

/**
 * One six-byte entry of a font's vertical metrics table: an unsigned pixel height and the two
 * signed extents (the highest and the lowest) that glyphs reach at that height.
 */
public class ScaledHeightRecord {
    private final int unsignedValue;
    private final short firstSignedValue;
    private final short secondSignedValue;

    public ScaledHeightRecord(int unsignedValue, short firstSignedValue, short secondSignedValue) {
        this.unsignedValue = unsignedValue;
        this.firstSignedValue = firstSignedValue;
        this.secondSignedValue = secondSignedValue;
    }

    public int getUnsignedValue() {
        return unsignedValue;
    }

    public short getFirstSignedValue() {
        return firstSignedValue;
    }

    public short getSecondSignedValue() {
        return secondSignedValue;
    }
}
