package com.spire.pdf.packages;

/**
 * A box given by its lower left and upper right corners, as font metrics write them.
 */
public class RawPointF {
    private final double left;
    private final double bottom;
    private final double right;
    private final double top;

    public RawPointF(double left, double bottom, double right, double top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    public double getLeft() {
        return left;
    }

    public double getBottom() {
        return bottom;
    }

    public double getRight() {
        return right;
    }

    public double getTop() {
        return top;
    }
}
