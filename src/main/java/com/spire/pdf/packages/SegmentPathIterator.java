/*
 * Walks a vector of curve segments as path elements, optionally passing each point through an
 * affine transform. reset() moves to the next segment. When that segment does not start exactly
 * where the previous one ended, pendingSegment is set, and the next element emitted is a move to
 * the new segment's top point rather than the segment itself. isClosed reports true once no
 * pending or current segment remains.
 */
package com.spire.pdf.packages;

import java.util.NoSuchElementException;
import java.util.Vector;

public class SegmentPathIterator implements NumericSink {
    private Vector segments;
    private AffineMatrix3 transform;
    private CurveSegment pendingSegment;
    private CurveSegment currentSegment;
    private int segmentIndex;

    public SegmentPathIterator(Vector segments, AffineMatrix3 transform) {
        this.segments = segments;
        this.transform = transform;
        // An empty vector leaves currentSegment null, so the iterator is closed from the start.
        if (segments.size() >= 1) currentSegment = (CurveSegment) segments.get(0);
    }

    @Override
    public int writeFloats(float[] floats) {
        double d[] = new double[6];
        int c = this.writeDoubles(d);
        int m = 1;

        // Maps the element code to the number of points to copy: 4 copies none, 2 copies two, 3
        // copies three, and any other code copies one. Code 3 therefore copies six doubles.
        if (c == 4)
            m = 0;
        else if (c == 2)
            m = 2;
        else if (c == 3)
            m = 3;


        for (int i = 0; i < (m * 2); ++i)
            floats[i] = (float) d[i];

        return c;
    }


    @Override
    public int writeDoubles(double[] d) {
        int c, m = 1;
        // A pending gap emits the next segment's top point with code 1. When no next segment
        // exists, or it has order 0, code 4 is returned with nothing written.
        if (pendingSegment != null) {
            if (currentSegment == null || currentSegment.getOrder() == 0)
                return 4;

            d[0] = currentSegment.getTopX();
            d[1] = currentSegment.getTopY();
            c = 1;
        } else {
            if (currentSegment == null)
                throw new NoSuchElementException(Messages4.decodeString(""));

            c = currentSegment.getCoordinates(d);
            m = currentSegment.getOrder();
            // An order-0 segment still has its first point transformed.
            if (m == 0) m = 1;
        }
        if (transform != null) transform.transform(d, 0, d, 0, m);
        return c;
    }

    @Override
    public int flush() {
        return 1;
    }

    @Override
    public boolean isClosed() {
        return pendingSegment == null && currentSegment == null;
    }

    @Override
    public void reset() {
        // After a gap, two resets are needed: the first clears the pending move, and the next one
        // moves on to a new segment.
        if (pendingSegment != null)
            pendingSegment = null;
        else {
            pendingSegment = currentSegment;
            segmentIndex++;
            if (segmentIndex < segments.size()) {
                currentSegment = (CurveSegment) segments.get(segmentIndex);
                if (currentSegment.getOrder() != 0
                        && pendingSegment.getBottomX() == currentSegment.getTopX()
                        && pendingSegment.getBottomY() == currentSegment.getTopY()) {
                    pendingSegment = null;
                }
            } else
                currentSegment = null;
        }
    }
}
