package com.spire.pdf.packages;

/**
 * A point of a metafile record whose coordinates are stored in 16 bits each.
 */
public class ShortPoint {
    public short x;
    public short y;

    public ShortPoint(short x, short y) {
        this.x = x;
        this.y = y;
    }

    /** The point with whole-number coordinates. */
    public static IntPoint3 toIntPoint(ShortPoint point) {
        return new IntPoint3(point.x, point.y);
    }
}
