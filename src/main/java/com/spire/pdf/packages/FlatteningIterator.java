package com.spire.pdf.packages;

import java.util.NoSuchElementException;

/**
 * The outline of a rounded rectangle, segment by segment: a move to the top of its left side,
 * then each side as a line and each corner as a cubic curve of a quarter ellipse, and the close.
 * The points are given through the transform, if there is one.
 */
public class FlatteningIterator implements NumericSink {
    /** The quarter-ellipse control point distance, as a share of the radius. */
    private static final double CONTROL = 4.0d * (Math.sqrt(2.0d) - 1.0d) / 3.0d;

    public final RoundedRectangleShape source;
    private final AffineMatrix3 transform;
    private final double[][] segments;
    private final int[] types;
    private int index;

    public FlatteningIterator(RoundedRectangleShape source, RoundedRectangleShape shape, AffineMatrix3 transform) {
        this.source = source;
        this.transform = transform;
        double x = shape.getX();
        double y = shape.getY();
        double w = shape.getWidth();
        double h = shape.getHeight();
        if (w < 0.0d || h < 0.0d) {
            this.segments = new double[0][];
            this.types = new int[0];
            this.index = 0;
            return;
        }
        double rx = Math.min(w, Math.abs(shape.getArcWidth())) / 2.0d;
        double ry = Math.min(h, Math.abs(shape.getArcHeight())) / 2.0d;
        double cx = rx * CONTROL;
        double cy = ry * CONTROL;
        double right = x + w;
        double bottom = y + h;
        this.segments = new double[][] {
            {x, y + ry},
            {x, bottom - ry},
            {x, bottom - ry + cy, x + rx - cx, bottom, x + rx, bottom},
            {right - rx, bottom},
            {right - rx + cx, bottom, right, bottom - ry + cy, right, bottom - ry},
            {right, y + ry},
            {right, y + ry - cy, right - rx + cx, y, right - rx, y},
            {x + rx, y},
            {x + rx - cx, y, x, y + ry - cy, x, y + ry},
            {}
        };
        this.types = new int[] {0, 1, 3, 1, 3, 1, 3, 1, 3, 4};
    }

    @Override
    public int flush() {
        return 1;
    }

    @Override
    public boolean isClosed() {
        return this.index >= this.types.length;
    }

    @Override
    public void reset() {
        this.index++;
    }

    @Override
    public int writeFloats(float[] coords) {
        double[] values = new double[6];
        int type = writeDoubles(values);
        for (int i = 0; i < this.segments[this.index].length; i++) {
            coords[i] = (float) values[i];
        }
        return type;
    }

    @Override
    public int writeDoubles(double[] coords) {
        if (isClosed()) {
            throw new NoSuchElementException("roundrect iterator out of bounds");
        }
        double[] segment = this.segments[this.index];
        System.arraycopy(segment, 0, coords, 0, segment.length);
        if (this.transform != null && segment.length > 0) {
            this.transform.transform(coords, 0, coords, 0, segment.length / 2);
        }
        return this.types[this.index];
    }
}
