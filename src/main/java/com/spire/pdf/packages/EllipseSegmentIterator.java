/*
 * Walks an ellipse fitted to the target shape's bounds as a path of one start point, four cubic
 * Bezier curves and a close, one segment per step. The caller reads the current segment with
 * writeFloats or writeDoubles, advances with reset, and stops once isClosed is true; segmentIndex
 * is the only state that changes. Each coordinate is x + u*width or y + v*height for a unit-square
 * control point (u, v), then passed through transform when one is given.
 */
package com.spire.pdf.packages;

import java.util.NoSuchElementException;

public class EllipseSegmentIterator implements NumericSink {

    /**
     * 0 is the start point, 1 to 4 are the curves, 5 is the close, and anything above 5 means the
     * walk is done.
     */
    public int segmentIndex;
    public final double[][] controlPoints;
    public double startX;
    public double startY;
    public double scaleX;
    public double scaleY;
    public AffineMatrix3 transform;
    public final double kappa;
    public final EllipseShape source;

    public EllipseSegmentIterator(EllipseShape source, EllipseShape targetShape, AffineMatrix3 affine) {
        this.source = source;
        // kappa = 2/3*(sqrt(2)-1), about 0.2761, is the control-point distance for a quarter arc
        // of radius 0.5, so 0.5 + kappa is about 0.7761.
        this.kappa = 0.6666666666666666 * (Math.sqrt(2.0) - 1.0);
        // Each row holds two control points and an end point for one quarter of a circle centred
        // at (0.5, 0.5); row 0 runs from (1, 0.5) through (1, 0.776) and (0.776, 1) to (0.5, 1),
        // and each row ends where the next begins, with row 3 ending back at (1, 0.5).
        this.controlPoints = new double[][]{
            {1.0, 0.5 + kappa, 0.5 + kappa, 1.0, 0.5, 1.0},
            {0.5 - kappa, 1.0, 0.0, 0.5 + kappa, 0.0, 0.5},
            {0.0, 0.5 - kappa, 0.5 - kappa, 0.0, 0.5, 0.0},
            {0.5 + kappa, 0.0, 1.0, 0.5 - kappa, 1.0, 0.5}
        };
        this.startX = targetShape.getX();
        this.startY = targetShape.getY();
        this.scaleX = targetShape.getWidth();
        this.scaleY = targetShape.getHeight();
        this.transform = affine;
        // A negative width or height puts the index past 5, so isClosed is true at once and no
        // segment is produced.
        if (this.scaleX < 0.0 || this.scaleY < 0.0) {
            this.segmentIndex = 6;
        }
    }

    @Override
    public int writeFloats(float[] buffer) {
        int segType;
        int numCoords = 1;
        // Reading after the close segment throws instead of returning stale coordinates.
        if (isClosed()) {
            throw new NoSuchElementException(Messages8.translate(IteratorMessages.decodeString("")));
        }
        if (this.segmentIndex != 5) {
            if (this.segmentIndex == 0) {
                // The start point is the end point of the last row, (1, 0.5) in unit terms; with x
                // 10, y 20, width 100 and height 50 it becomes (110, 45).
                double[] cp = this.controlPoints[3];
                buffer[0] = (float) (this.startX + (cp[4] * this.scaleX));
                buffer[1] = (float) (this.startY + (cp[5] * this.scaleY));
                segType = 0;
            } else {
                // Segment n uses row n-1 and writes three (x, y) pairs into buffer[0..5], so the
                // buffer needs room for six values.
                double[] cp2 = this.controlPoints[this.segmentIndex - 1];
                int flatOffset = 0;
                for (int i = 0; i < 3; i++) {
                    double dX = this.startX + (cp2[flatOffset] * this.scaleX);
                    int flatOffset2 = flatOffset + 1;
                    buffer[flatOffset] = (float) dX;
                    double dY = this.startY + (cp2[flatOffset2] * this.scaleY);
                    flatOffset = flatOffset2 + 1;
                    buffer[flatOffset2] = (float) dY;
                }
                segType = 3;
                numCoords = 3;
            }
            // Transforms in place; numCoords is the number of points, 1 for the start point and 3
            // for a curve.
            if (this.transform != null) {
                this.transform.transform(buffer, 0, buffer, 0, numCoords);
            }
        } else {
            // Segment 5 writes no coordinates and only reports type 4.
            segType = 4;
        }
        return segType;
    }

    @Override
    public int writeDoubles(double[] buffer) {
        int segType;
        int numCoords = 1;
        if (isClosed()) {
            throw new NoSuchElementException(Messages8.translate(ValueTypeBase.decodeString("")));
        }
        // Same segment logic as writeFloats, kept at double precision.
        if (this.segmentIndex != 5) {
            if (this.segmentIndex == 0) {
                double[] cp = this.controlPoints[3];
                buffer[0] = (cp[4] * this.scaleX) + this.startX;
                buffer[1] = (cp[5] * this.scaleY) + this.startY;
                segType = 0;
            } else {
                double[] cp2 = this.controlPoints[this.segmentIndex - 1];
                int flatIndex = 0;
                for (int i = 0; i < 3; i++) {
                    double dX = this.startX + (cp2[flatIndex] * this.scaleX);
                    int flatIndex2 = flatIndex + 1;
                    buffer[flatIndex] = dX;
                    double dY = this.startY + (cp2[flatIndex2] * this.scaleY);
                    flatIndex = flatIndex2 + 1;
                    buffer[flatIndex2] = dY;
                }
                segType = 3;
                numCoords = 3;
            }
            if (this.transform != null) {
                this.transform.transform(buffer, 0, buffer, 0, numCoords);
            }
        } else {
            segType = 4;
        }
        return segType;
    }

    @Override
    public int flush() {
        // Returns the fixed value 1 for every ellipse.
        return 1;
    }

    @Override
    public boolean isClosed() {
        return this.segmentIndex > 5;
    }

    @Override
    public void reset() {
        // Advances to the next segment; the index only ever grows, so the walk cannot restart.
        this.segmentIndex++;
    }
}
