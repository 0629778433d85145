/*
 * Walks a quadratic or cubic Bezier curve by arc length and returns the curve parameter reached
 * after each requested distance. setControlPoints loads the control points and splits the curve at
 * midpoints, depth first, until the first piece is flat enough. advance then pops further pieces
 * as the running length requires, and maps the target length inside the current piece to a
 * parameter. Pieces live in controlStack, one row per depth, and segmentKinds records which half
 * of each level has been visited. advance relies on the state that setControlPoints builds,
 * because the constructor only fills in placeholder extremes.
 */
package com.spire.pdf.packages;

public class BezierFlattener {
    private final int maxDepth;
    private final float tolerance;
    private final float depthScale;
    private int depth;
    /**
     * One row per depth, from 0 to maxDepth; each row holds 8 floats, which is four x,y points of
     * a cubic.
     */
    private final float[][] controlStack;
    /**
     * Parameter at which the current flat piece begins; totalLength holds the parameter at which
     * it ends, not a length.
     */
    private float segmentStart;
    private float totalLength;
    private float prevLengthStart;
    /**
     * Estimated arc length up to the end of the current flat piece; prevLengthStart is the length
     * where the piece starts.
     */
    private float accumulatedLength;
    /**
     * Length of each control-polygon leg of the current piece; leg i runs from point i to point
     * i+1.
     */
    private final float[] controlLengths;
    private float lastLength;
    private float currentLength;
    /**
     * -1 means not yet checked for the current piece, 0 means the legs are uneven, 1 means the
     * legs are about equal.
     */
    private int segmentKind;
    /**
     * Number of floats, not points: 6 for a quadratic and 8 for a cubic, the two cases advance
     * handles.
     */
    private  int pointCount;
    private boolean finished;
    private final float[] tmpPoint;
    /**
     * Coefficients of the polynomial that advance solves; a negative third entry means they must
     * be rebuilt for the current piece.
     */
    private final float[] tangent;

    // returns the averaged length estimate, or -1 when the segment must be subdivided further
    private float estimateSegmentLength() {
        float lastX = controlStack[depth][0];
        float lastY = controlStack[depth][1];
        float length1 = 0.0F;
        int k = 2;

        for(; k < pointCount; k += 2) {
            float x = controlStack[depth][k];
            float y = controlStack[depth][k + 1];
            float length = GeometryUtil.distance(lastX, lastY, x, y);
            controlLengths[k / 2 - 1] = length;
            length1 += length;
            lastX = x;
            lastY = y;
        }

        float length = GeometryUtil.distance(controlStack[depth][0], controlStack[depth][1], controlStack[depth][pointCount - 2], controlStack[depth][pointCount - 1]);
        // The control polygon is never shorter than the chord, so their difference measures
        // flatness. For example, legs 3 and 4 with chord 5 give a difference of 2; with tolerance
        // 0.5 this splits again, unless depth is maxDepth, where the average 6 is accepted.
        return length1 - length < tolerance || depth == maxDepth ? (length + length1) / 2.0F : -1.0F;
    }

    private boolean isStraightSegment(float tolerance) {
        if (segmentKind == -1) {
            float length = controlLengths[0];
            float length1 = controlLengths[1];
            // When the legs agree within tolerance times the later leg, length grows about evenly
            // with the parameter and advance keeps the linear fraction. The answer is cached in
            // segmentKind until the next piece resets it.
            if (!BezierMath2.nearlyEqualFloat(length, length1, tolerance * length1)) {
                segmentKind = 0;
                return false;
            } else if (pointCount == 8) {
                float length2 = controlLengths[2];
                if (BezierMath2.nearlyEqualFloat(length1, length2, tolerance * length2) && BezierMath2.nearlyEqualFloat(length, length2, tolerance * length2)) {
                    segmentKind = 1;
                    return true;
                } else {
                    segmentKind = 0;
                    return false;
                }
            } else {
                segmentKind = 1;
                return true;
            }
        } else {
            return segmentKind == 1;
        }
    }

    private void pushFlatSegments() {
        float segmentLength = estimateSegmentLength();
        if (segmentLength >= 0.0F) {
            segmentStart = totalLength;
            prevLengthStart = accumulatedLength;
            // A piece at this depth covers 2^-depth of the parameter range. With maxDepth 4 and
            // depth 2, scale 4 times depthScale 1/16 gives 0.25.
            float scale = 1 << maxDepth - depth;
            totalLength += scale * depthScale;
            accumulatedLength += segmentLength;
            // A new piece invalidates both the cached coefficients and the straightness check.
            tangent[2] = -1.0F;
            segmentKind = -1;
        } else {
            // The half written to the next row is measured now and covers the earlier parameters.
            // The half left in this row waits until popSegment copies it down. Because
            // estimateSegmentLength accepts any piece at maxDepth, the recursion stops there.
            BezierMath2.subdivideMidByDegree(controlStack[depth], 0, controlStack[depth + 1], 0, controlStack[depth], 0, pointCount);
            segmentKinds[depth] = SubdivisionSide.LEFT;
            ++depth;
            pushFlatSegments();
        }

    }

    private void popSegment() {
        while (true) {
            --depth;
            // A level still marked LEFT has its second half pending in its own row. A level
            // already marked RIGHT is complete, so the loop climbs further up; reaching depth 0
            // that way ends the curve.
            if (segmentKinds[depth] != SubdivisionSide.RIGHT) {
                segmentKinds[depth] = SubdivisionSide.RIGHT;
                System.arraycopy(controlStack[depth], 0, controlStack[depth + 1], 0, pointCount);
                ++depth;
                pushFlatSegments();
                return;
            }

            if (depth == 0) {
                finished = true;
                return;
            }
        }
    }

    public void setControlPoints(float[] points, int count) {
        // count is a number of floats; a count above 8 does not fit the row, and arraycopy throws.
        System.arraycopy(points, 0, controlStack[0], 0, count);
        pointCount = count;
        depth = 0;
        prevLengthStart = segmentStart = 0.0F;
        totalLength = accumulatedLength = 0.0F;
        pushFlatSegments();
        lastLength = 0.0F;
        // A depth above 0 means the curve was split, so more pieces remain; otherwise the first
        // piece is the whole curve.
        if (depth > 0) {
            segmentKinds[0] = SubdivisionSide.LEFT;
            finished = false;
        } else {
            segmentKinds[0] = SubdivisionSide.RIGHT;
            finished = true;
        }

        currentLength = 0.0F;
    }

    public float getCurrentLength() {
        return currentLength;
    }

    public float advance(float length) {
        // lastLength is the distance reached by earlier calls, so distances add up across calls.
        float targetLength = lastLength + length;

        while(accumulatedLength < targetLength) {
            // The curve ran out before the target: the shorter distance actually covered is
            // reported, and parameter 1 is returned.
            if (finished) {
                currentLength = accumulatedLength - lastLength;
                return 1.0F;
            }

            popSegment();
        }

        lastLength = targetLength;
        float segP = accumulatedLength - prevLengthStart;
        // Fraction of the current piece's length still to cover; for example, a piece spanning
        // lengths 10 to 14 with target 11 gives 0.25.
        float t = (targetLength - prevLengthStart) / segP;
        if (!isStraightSegment(0.05F)) {
            if (tangent[2] < 0.0F) {
                // The cumulative leg lengths 0, ax, bx and cx are treated as a one-dimensional
                // Bezier and stored as power-basis coefficients. The last entry is minus the
                // total, so the solve finds where the curve reaches fraction t of that total.
                float ax = 0.0F + controlLengths[0];
                float bx = ax + controlLengths[1];
                if (pointCount == 8) {
                    float cx = bx + controlLengths[2];
                    tangent[0] = cx + 3.0F * (ax - bx);
                    tangent[1] = 3.0F * (bx - 2.0F * ax);
                    tangent[2] = 3.0F * ax;
                    tangent[3] = -cx;
                } else if (pointCount == 6) {
                    tangent[0] = 0.0F;
                    tangent[1] = bx - 2.0F * ax;
                    tangent[2] = 2.0F * ax;
                    tangent[3] = -bx;
                }
            }

            // Only a single root inside [0,1] replaces t; otherwise the linear fraction stays.
            int roots = BezierMath2.solveCubicInRange(tangent[0], tangent[1], tangent[2], tangent[3] * t, tmpPoint, 0, 0.0F, 1.0F);
            if (roots == 1 && !Float.isNaN(tmpPoint[0])) {
                t = tmpPoint[0];
            }
        }

        // Maps the local fraction into the piece's parameter span; for example, span 0.5 to 0.75
        // with t 0.4 gives 0.6.
        float nt = t * (totalLength - segmentStart) + segmentStart;
        // Once parameter 1 is reached, later calls that pass this piece's end return 1 instead of
        // popping.
        if (nt >= 1.0F) {
            finished = true;
            nt = 1.0F;
        }

        currentLength = length;
        return nt;
    }

    public BezierFlattener(int maxDepth, float tolerance) {
        this.controlLengths = new float[3];
        this.segmentKind = -1;
        this.tmpPoint = new float[4];
        this.tangent = new float[]{0.0F, 0.0F, -1.0F, 0.0F};
        this.maxDepth = maxDepth;
        // Parameter span of a piece at maxDepth, which is 2^-maxDepth.
        depthScale = 1.0F / (1 << this.maxDepth);
        this.tolerance = tolerance;
        controlStack = new float[maxDepth + 1][8];
        // One entry per split level; splitting happens only below maxDepth, so maxDepth entries
        // are enough.
        segmentKinds = new SubdivisionSide[maxDepth];
        totalLength = Float.MAX_VALUE;
        accumulatedLength = Float.MAX_VALUE;
        lastLength = Float.MIN_VALUE;
        depth = Integer.MIN_VALUE;
        currentLength = Float.MAX_VALUE;
        finished = true;
    }

    private final SubdivisionSide[] segmentKinds;

}
