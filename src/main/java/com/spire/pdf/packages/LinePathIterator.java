package com.spire.pdf.packages;

import java.util.NoSuchElementException;

/**
 * Walks the outline of a line segment: a move to its first point and a line to its second, each
 * point through the transform where there is one.
 */
public class LinePathIterator implements NumericSink {
    public final AbstractSegment source;
    private final AbstractSegment line;
    private final AffineMatrix3 transform;
    private int index;

    public LinePathIterator(AbstractSegment source, AbstractSegment line, AffineMatrix3 transform) {
        this.source = source;
        this.line = line;
        this.transform = transform;
    }

    @Override
    public int writeFloats(float[] coords) {
        if (isClosed()) {
            throw new NoSuchElementException();
        }
        coords[0] = (float) (index == 0 ? line.getX1() : line.getX2());
        coords[1] = (float) (index == 0 ? line.getY1() : line.getY2());
        if (transform != null) {
            transform.transform(coords, 0, coords, 0, 1);
        }
        return index == 0 ? MODE_ZERO : MODE_ONE;
    }

    @Override
    public int writeDoubles(double[] coords) {
        if (isClosed()) {
            throw new NoSuchElementException();
        }
        coords[0] = index == 0 ? line.getX1() : line.getX2();
        coords[1] = index == 0 ? line.getY1() : line.getY2();
        if (transform != null) {
            transform.transform(coords, 0, coords, 0, 1);
        }
        return index == 0 ? MODE_ZERO : MODE_ONE;
    }

    /** The winding rule: non-zero. */
    @Override
    public int flush() {
        return MODE_ALT_ONE;
    }

    @Override
    public boolean isClosed() {
        return index > 1;
    }

    @Override
    public void reset() {
        index++;
    }
}
