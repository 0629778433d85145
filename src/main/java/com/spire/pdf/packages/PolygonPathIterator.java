package com.spire.pdf.packages;

/**
 * Walks the outline of an integer polygon: a move to its first point, a line to each of the
 * others and a close, each point through the transform where there is one. Polygons fill by the
 * even-odd rule.
 */
public class PolygonPathIterator implements NumericSink {
    public final IntPolygon source;
    private final IntPolygon polygon;
    private final AffineMatrix3 transform;
    private int index;

    public PolygonPathIterator(IntPolygon source, AffineMatrix3 transform, IntPolygon polygon) {
        this.source = source;
        this.polygon = polygon;
        this.transform = transform;
        if (polygon.npoints == 0) {
            this.index = 1;
        }
    }

    @Override
    public int writeFloats(float[] coords) {
        if (index >= polygon.npoints) {
            return MODE_FOUR;
        }
        coords[0] = polygon.xpoints[index];
        coords[1] = polygon.ypoints[index];
        if (transform != null) {
            transform.transform(coords, 0, coords, 0, 1);
        }
        return index == 0 ? MODE_ZERO : MODE_ONE;
    }

    @Override
    public int writeDoubles(double[] coords) {
        if (index >= polygon.npoints) {
            return MODE_FOUR;
        }
        coords[0] = polygon.xpoints[index];
        coords[1] = polygon.ypoints[index];
        if (transform != null) {
            transform.transform(coords, 0, coords, 0, 1);
        }
        return index == 0 ? MODE_ZERO : MODE_ONE;
    }

    /** The winding rule: even-odd. */
    @Override
    public int flush() {
        return MODE_ALT_ZERO;
    }

    @Override
    public boolean isClosed() {
        return index > polygon.npoints;
    }

    @Override
    public void reset() {
        index++;
    }
}
