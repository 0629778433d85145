package com.spire.pdf.packages;

/**
 * Quadratic curves kept as six coordinates (start, control and end point) in an array, as the
 * path flattening handles them.
 */
public final class QuadCurve2 {

    private QuadCurve2() {
    }

    /**
     * The square of the distance from the control point to the line between the end points of
     * the curve at the offset: how far the curve strays from a straight line.
     */
    public static double maxDistanceSqAt(double[] coords, int offset) {
        return PerspectiveContext.segmentDistanceSq(coords[offset], coords[offset + 1],
                coords[offset + 4], coords[offset + 5], coords[offset + 2], coords[offset + 3]);
    }

    /**
     * Splits the curve at its middle into the curves before and after it. The arrays may be the
     * same, with the halves sharing the middle point.
     */
    public static void subdivide(double[] src, int srcOffset, double[] left, int leftOffset,
                                 double[] right, int rightOffset) {
        double x1 = src[srcOffset];
        double y1 = src[srcOffset + 1];
        double cx = src[srcOffset + 2];
        double cy = src[srcOffset + 3];
        double x2 = src[srcOffset + 4];
        double y2 = src[srcOffset + 5];
        double leftCx = (x1 + cx) / 2.0;
        double leftCy = (y1 + cy) / 2.0;
        double rightCx = (cx + x2) / 2.0;
        double rightCy = (cy + y2) / 2.0;
        double midX = (leftCx + rightCx) / 2.0;
        double midY = (leftCy + rightCy) / 2.0;
        if (left != null) {
            left[leftOffset] = x1;
            left[leftOffset + 1] = y1;
            left[leftOffset + 2] = leftCx;
            left[leftOffset + 3] = leftCy;
            left[leftOffset + 4] = midX;
            left[leftOffset + 5] = midY;
        }
        if (right != null) {
            right[rightOffset] = midX;
            right[rightOffset + 1] = midY;
            right[rightOffset + 2] = rightCx;
            right[rightOffset + 3] = rightCy;
            right[rightOffset + 4] = x2;
            right[rightOffset + 5] = y2;
        }
    }
}
