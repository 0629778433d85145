package com.spire.pdf.packages;

/**
 * The bounds of a form item whose glyph metrics give one limit: a square reaching from the origin
 * to the limit on both axes.
 */
public class LimitBounds implements Bounds {
    private final double limit;

    public LimitBounds(double limit) {
        this.limit = limit;
    }

    @Override
    public double getMinX() {
        return 0.0d;
    }

    @Override
    public double getMinY() {
        return 0.0d;
    }

    @Override
    public double getMaxX() {
        return this.limit;
    }

    @Override
    public double getMaxY() {
        return this.limit;
    }
}
