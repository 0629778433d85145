/*
 * Walks a single cubic curve as a two-step path. The first step reports a move to the curve's
 * start point, and the second reports a cubic segment through its two control points to its end
 * point. Callers read a step with writeFloats or writeDoubles, then call reset to advance. After
 * two advances isClosed returns true and further reads throw NoSuchElementException. An optional
 * transform is applied to the written coordinates in place.
 */
package com.spire.pdf.packages;

import java.util.NoSuchElementException;

public class PathSegmentIterator2 implements NumericSink {

    public PathSegmentIterator2(CubicCurve2 curve, CubicCurve2 currentCurve_, AffineMatrix3 transform_)
    {
        this.path = curve;
        this.currentCurve = currentCurve_;
        this.transform = transform_;
    }

    public final CubicCurve2 path;
    public CubicCurve2 currentCurve;
    public int segmentIndex;
    public AffineMatrix3 transform;

    @Override
    public boolean isClosed() {
        // Becomes true once segmentIndex passes 1, that is, after reset has been called twice.
        return this.segmentIndex > 1;
    }

    @Override
    public int writeFloats(float [] destinationArray) {
        int segmentStyle;
        int numberOfCoordinates;

        if (isClosed()) {
            throw new NoSuchElementException(ErrorMessages8.translate(XorStringDecoder7.decodeXor("")));
        }
        if (this.segmentIndex == 0) {
            segmentStyle = 0; // SEG_MOVETO
            // Counts points, not array slots: one point fills two entries and three points fill
            // six, so the array needs at least six entries for the cubic step.
            numberOfCoordinates = 1;
            destinationArray[0] = (float) currentCurve.getX1();
            destinationArray[1] = (float) currentCurve.getY1();
        } else {
            segmentStyle = 3; // SEG_CUBICTO
            numberOfCoordinates = 3;
            destinationArray[0] = (float) currentCurve.getX2();
            destinationArray[1] = (float) currentCurve.getY2();
            destinationArray[2] = (float) currentCurve.getX3();
            destinationArray[3] = (float) currentCurve.getY3();
            destinationArray[4] = (float) currentCurve.getX4();
            destinationArray[5] = (float) currentCurve.getY4();
        }
        if (transform != null) {
            // Maps the points in place in the caller's array; a null transform leaves the raw
            // curve coordinates.
            transform.transform(destinationArray, 0, destinationArray, 0, numberOfCoordinates);
        }
        return segmentStyle;
    }

    @Override
    public int writeDoubles(double[] destinationArray) {
        int segmentStyle;
        int numberOfCoordinates;

        if (isClosed()) {
            throw new NoSuchElementException(ErrorMessages8.translate(ValueMessages.decodeString("")));
        }
        if (this.segmentIndex == 0) {
            segmentStyle = 0; // SEG_MOVETO
            numberOfCoordinates = 1;
            destinationArray[0] = currentCurve.getX1();
            destinationArray[1] = currentCurve.getY1();
        } else {
            segmentStyle = 3; // SEG_CUBICTO
            numberOfCoordinates = 3;
            destinationArray[0] = currentCurve.getX2();
            destinationArray[1] = currentCurve.getY2();
            destinationArray[2] = currentCurve.getX3();
            destinationArray[3] = currentCurve.getY3();
            destinationArray[4] = currentCurve.getX4();
            destinationArray[5] = currentCurve.getY4();
        }
        if (transform != null) {
            transform.transform(destinationArray, 0, destinationArray, 0, numberOfCoordinates);
        }
        return segmentStyle;
    }

    @Override
    public int flush() {
        return 1; // WIND_NON_ZERO
    }

    @Override
    public void reset() {
        // Advances to the next step. The count has no upper bound, so isClosed simply stays true
        // after the second call.
        this.segmentIndex++;
    }

}
