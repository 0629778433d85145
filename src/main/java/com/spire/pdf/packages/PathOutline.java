package com.spire.pdf.packages;

/**
 * The outline of a glyph as its builder lays it out: the points in order with the type of each
 * (1 on the curve, 2 a control point), and the index of the last point of each contour.
 */
public class PathOutline {

    public AffineAccumulator[] points;
    public char[] pointTypes;
    public int pointCount;
    public short[] subpathEnds;
    public int subpathCount;

    /** Maps each point through the 16.16 fixed-point matrix. */
    public void transform(LongQuad matrix) {
        for (int i = 0; i < this.pointCount; i++) {
            this.points[i].concatenate(matrix);
        }
    }

    /** Moves each point by the offset. */
    public void translate(long dx, long dy) {
        for (int i = 0; i < this.pointCount; i++) {
            this.points[i].valueA += dx;
            this.points[i].valueB += dy;
        }
    }
}
