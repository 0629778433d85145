package com.spire.pdf.packages;

/**
 * Walks the segments of a {@link GeneralPath}: each segment type with its points, through the
 * transform where there is one.
 */
public class ShapePathIterator implements NumericSink {
    /** The number of coordinates that each segment type takes (move, line, quad, cubic, close). */
    private static final int[] COORD_COUNTS = {2, 2, 4, 6, 0};

    public final GeneralPath source;
    private final GeneralPath path;
    private final AffineMatrix3 transform;
    private int typeIndex;
    private int pointIndex;

    public ShapePathIterator(GeneralPath source, GeneralPath path, AffineMatrix3 transform) {
        this.source = source;
        this.path = path;
        this.transform = transform;
    }

    @Override
    public int writeFloats(float[] coords) {
        int type = path.pointTypes[typeIndex];
        int count = COORD_COUNTS[type];
        if (count > 0) {
            System.arraycopy(path.coords, pointIndex, coords, 0, count);
            if (transform != null) {
                transform.transform(coords, 0, coords, 0, count / 2);
            }
        }
        return type;
    }

    @Override
    public int writeDoubles(double[] coords) {
        int type = path.pointTypes[typeIndex];
        int count = COORD_COUNTS[type];
        for (int i = 0; i < count; i++) {
            coords[i] = path.coords[pointIndex + i];
        }
        if (count > 0 && transform != null) {
            transform.transform(coords, 0, coords, 0, count / 2);
        }
        return type;
    }

    /** The path's winding rule. */
    @Override
    public int flush() {
        return path.windingRule;
    }

    @Override
    public boolean isClosed() {
        return typeIndex >= path.typeCount;
    }

    @Override
    public void reset() {
        if (typeIndex < path.typeCount) {
            pointIndex += COORD_COUNTS[path.pointTypes[typeIndex]];
            typeIndex++;
        }
    }
}
