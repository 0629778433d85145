package com.spire.pdf.packages;

/**
 * The Bézier curve the platform factory makes: its control points (x and y in turn), on the
 * shape the factory made for the bitmap.
 */
public class BezierSegment extends BezierBase {
    private final Shape2 shape;
    private final double[] points;

    public BezierSegment(Shape2 shape, double[] points) {
        this.shape = shape;
        this.points = points;
    }
}
