/*
 * Flattens the path segments read from a source NumericSink into points. Codes 0 and 1 pass one
 * point straight through and code 4 passes none, while curves (code 2 quadratic, code 3 cubic) are
 * halved again and again until each piece is flat within tolerance or maxSize halvings deep. Each
 * piece's end point is then returned as a line. The pieces of the curve in hand sit at the top end
 * of window, with position marking the current one and levels acting as a stack of their depths.
 * needsFetch decides whether the next call reads a new segment from the source or goes on with
 * stored pieces.
 */
package com.spire.pdf.packages;

import java.util.NoSuchElementException;

public class SlidingWindowReader implements NumericSink {
    /**
     * Starting window length, cut down to maxSize when that is smaller.
     */
    private static final int DEFAULT_CAPACITY = 16;

    /**
     * maxSize used by the two-argument constructor.
     */
    private static final int SEGMENT_SIZE = 16;

    /**
     * Number of doubles the window grows by when a split would run past its start.
     */
    private static final int SEGMENT_STEP = 16;

    public double tolerance;

    /**
     * Compared with squared flatness distances, so no square root is needed.
     */
    public double toleranceSquared;

    public int maxSize;

    public double[] window;

    public int capacity;

    /**
     * Index of the first coordinate of the current piece; equal to capacity when no curve is in
     * hand.
     */
    public int position;

    public int count;

    /** The subdivision depth of each piece still to come of the current curve, the last one first. */
    private int[] levels;

    private int levelIndex;

    public NumericSink source;

    public double lastX;

    public double lastY;

    /**
     * Receives the source's current segment; six doubles hold a cubic's two control points and its
     * end point.
     */
    public double[] segmentBuffer = new double[6];

    /**
     * Code of the segment being flattened; set to 1 once a curve's last piece has been returned.
     */
    public int state;

    public boolean needsFetch = true;

    public SlidingWindowReader(NumericSink src, double tolerance) {
        this(src, tolerance, SEGMENT_SIZE);
    }

    public SlidingWindowReader(NumericSink src, double tolerance, int maxSize) {
        // A negative tolerance or maxSize, or a null source, is rejected before any state is set.
        if (tolerance < 0) {
            throw new IllegalArgumentException(Messages8.translate(PathErrorText.decode("")));
        }

        if (maxSize < 0) {
            throw new IllegalArgumentException(Messages8.translate(SegmentErrorText.decode("")));
        }

        if (src == null) {
            throw new NullPointerException(Messages8.translate(PathErrorText.decode("")));
        }

        this.source = src;
        this.tolerance = tolerance;
        this.toleranceSquared = tolerance * tolerance;
        this.maxSize = maxSize;
        this.capacity = Math.min(this.maxSize, DEFAULT_CAPACITY);
        this.window = new double[this.capacity];
        // Sized maxSize + 1, because each split pushes one entry and depth stops at maxSize.
        this.levels = new int[maxSize + 1];
        this.position = capacity;
    }

    @Override
    public int writeFloats(float[] data) {
        if (isClosed())
            throw new NoSuchElementException(Messages8.translate(SegmentErrorText.decode("")));

        // Each call moves on, either by reading the source's segment or by taking the next stored
        // piece of the current curve.
        fillWindow();

        int returnCode = state;
        // Apart from move-to and close, every segment comes out as a line.
        if (returnCode != 4) {
            data[0] = (float) lastX;
            data[1] = (float) lastY;
            // Curve codes are reported as 1, and data gets only the piece's end point.
            if (returnCode != 0) {
                returnCode = 1;
            }
        }
        return returnCode;
    }

    // Curves are subdivided until their pieces are flat within the tolerance, each piece at most
    // maxSize halvings deep.
    public void fillWindow() {
        // The source is read only when no curve pieces remain; otherwise state still holds the
        // curve's code.
        if (needsFetch) {
            state = source.writeDoubles(segmentBuffer);
        }

        switch (state) {
        case 0:
        case 1:
            lastX = segmentBuffer[0];
            lastY = segmentBuffer[1];
            break;
        case 2:
            if (needsFetch) {
                // The previous end point becomes the curve's start and is stored with its control
                // and end points in the six slots below position; with a 16-slot window they fill
                // slots 10 to 15.
                position -= 6;
                window[position + 0] = lastX;
                window[position + 1] = lastY;
                System.arraycopy(segmentBuffer, 0, window, position + 2, 4);
                levelIndex = 0;
                levels[0] = 0;
            }

            // Splits the current piece until it is flat or maxSize deep. subdivide writes the
            // first half at position - 4 and the second half over the piece, the two sharing the
            // midpoint. One split of a fresh curve puts the halves at 6..11 and 10..15, moves
            // position to 6 and leaves levels at {1, 1} with levelIndex 1.
            count = levels[levelIndex];
            while (count < maxSize && !(QuadCurve2.maxDistanceSqAt(window, position) < toleranceSquared)) {
                // Grows the window by SEGMENT_STEP and copies the stored pieces to the same
                // distance from its new end, so the next first half has room below position.
                if (position <= 4) {
                    double[] newWindow = new double[this.capacity + SEGMENT_STEP];
                    System.arraycopy(window, position, newWindow, position + SEGMENT_STEP, this.capacity - position);
                    window = newWindow;
                    capacity += SEGMENT_STEP;
                    position += SEGMENT_STEP;
                }

                QuadCurve2.subdivide(window, position, window, position - 4, window, position);

                position -= 4;
                ++count;
                levels[levelIndex++] = count;
                levels[levelIndex] = count;
            }

            // Steps to the end point of the flat piece, which is also the start of the next piece,
            // and pops its depth. In the example above position becomes 10, the midpoint is
            // returned, and the next call resumes at depth 1; if that piece is flat, it ends at
            // 14.
            position += 4;
            levelIndex--;

            lastX = window[position];
            lastY = window[position + 1];
            // The curve is done when that end point is the last pair in the window (capacity - 2);
            // position is then reset and state set to 1, so the next call reads from the source.
            needsFetch = position == capacity - 2;

            if (needsFetch) {
                position = capacity;
                state = 1;
            }
            break;
        case 3:
            if (needsFetch) {
                // Same steps as the quadratic case, but with eight doubles per stored piece, so
                // halves sit 6 apart instead of 4.
                position -= 8;
                window[position + 0] = lastX;
                window[position + 1] = lastY;
                System.arraycopy(segmentBuffer, 0, window, position + 2, 6);
                levelIndex = 0;
                levels[0] = 0;
            }

            count = levels[levelIndex];
            while (count < maxSize && !(CubicCurve2.maxDistanceSqAt(window, position) < toleranceSquared)) {
                if (position <= 6) {
                    double[] newWindow = new double[this.capacity + SEGMENT_STEP];
                    System.arraycopy(window, position, newWindow, position + SEGMENT_STEP, this.capacity - position);

                    window = newWindow;
                    capacity += SEGMENT_STEP;
                    position += SEGMENT_STEP;
                }

                CubicCurve2.subdivide(window, position, window, position - 6, window, position);

                position -= 6;
                ++count;
                levels[levelIndex++] = count;
                levels[levelIndex] = count;
            }

            position += 6;
            levelIndex--;

            lastX = window[position];
            lastY = window[position + 1];
            needsFetch = position == capacity - 2;

            if (needsFetch) {
                position = capacity;
                state = 1;
            }
            break;
        }
    }

    public int getMaxSize() {
        return maxSize;
    }

    public double getTolerance() {
        return tolerance;
    }

    /**
     * Same as writeFloats, but keeps full double precision.
     */
    @Override
    public int writeDoubles(double[] data) {
        if (isClosed())
            throw new NoSuchElementException(Messages8.translate(PathErrorText.decode("")));

        fillWindow();
        int returnCode = state;
        if (returnCode != 4) {
            data[0] = lastX;
            data[1] = lastY;
            if (returnCode != 0) {
                returnCode = 1;
            }
        }
        return returnCode;
    }

    @Override
    public int flush() {
        return source.flush();
    }

    @Override
    public boolean isClosed() {
        // Not closed while pieces of a curve remain, even when the source is.
        return needsFetch && source.isClosed();
    }

    @Override
    public void reset() {
        // The reset is passed on only when no curve is partly returned; the stored pieces are left
        // as they are.
        if (needsFetch)
            source.reset();
    }
}
