/*
 * Turns the path read from another NumericSink into straight pieces. Each quadratic or cubic
 * segment is halved repeatedly until the measure from maxDistanceSqAt falls below flatnessSq, or
 * until the recursion limit is reached. writeDoubles and writeFloats report the current piece,
 * reset moves on to the next piece, and isClosed answers true once the source is exhausted. The
 * coords array holds a stack of pending sub-curves packed toward its end, and levels holds the
 * split depth of each one. Bit 0x80 on a type marks a close, which is attached only to the last
 * piece of its segment.
 */
package com.spire.pdf.packages;

import java.util.NoSuchElementException;

public class FlatteningPathIterator implements NumericSink {
    /**
     * Set once the source reports closed; from then on isClosed answers true.
     */
    public boolean done;
    /**
     * Carries the close bit of the current source segment until its last flattened piece has been
     * produced.
     */
    public boolean closePending;
    public NumericSink source;
    // Square of the flatness
    public double flatnessSq;
    /**
     * The first slots receive the raw source segment; the tail holds the pending sub-curves from
     * index up to limit.
     */
    public double[] coords;
    public int segmentType;
    public double curX;
    public double curY;
    public double moveX;
    public double moveY;
    public final static int GROW_SIZE = 24;
    /**
     * Split depth of each pending sub-curve, indexed by level; allocated with recursionLimit + 1
     * entries.
     */
    public int[] levels;
    public int level;
    public int recursionLimit;
    /**
     * Start of the current piece in coords; index >= limit means the source segment is used up and
     * the next one must be read.
     */
    public int index;
    public int limit;

    public FlatteningPathIterator(NumericSink source, double flatness)
    {
        // Uses a default recursion limit of 10 halvings.
        this(source, flatness, 10);
    }

    /**
     * Negative flatness or limit throws. Storing flatness squared lets comparisons skip a square
     * root. advance(false) loads the first source segment without calling source.reset().
     */
    public FlatteningPathIterator(NumericSink source, double flatness, int limit)
    {
        this.closePending = false;
        this.coords = new double[14];
        if (flatness < 0.0)
        {
            throw new CalendarException(EncodeErrorText.decodeString(""), Strings10.decodeString(""));
        }
        if (limit < 0)
        {
            throw new CalendarException(EncodeErrorText.decodeString(""), Strings10.decodeString(""));
        }
        this.source = source;
        this.flatnessSq = flatness * flatness;
        this.recursionLimit = limit;
        this.levels = new int[limit + 1];
        this.advance(false);
    }

    @Override
    public int writeDoubles(double[] coords)
    {
        if (this.isClosed())
        {
            throw new NoSuchElementException(Strings10.decodeString(""));
        }
        // coords[index] holds the end point of the piece just produced; every piece other than a
        // move or close is reported as a line, 1, or as 129 when the close bit is set.
        int type = this.segmentType;
        if ((type != 4) && (type != 128))
        {
            coords[0] = this.coords[(this.index + 0)];
            coords[1] = this.coords[(this.index + 1)];
            if (type != 0)
            {
                return (((this.segmentType & 0x80) == 0x80) ? 129 : 1);
            }
        }
        return type;
    }

    @Override
    public int writeFloats(float[] coords)
    {
        if (this.isClosed())
        {
            throw new NoSuchElementException(EncodeErrorText.decodeString(""));
        }
        // Works like writeDoubles but narrows the point to float.
        int type = this.segmentType;
        if ((type != 4) && (type != 128))
        {
            coords[0] = (float)this.coords[(this.index + 0)];
            coords[1] = (float)this.coords[(this.index + 1)];
            if (type != 0)
            {
                return (((this.segmentType & 0x80) == 0x80) ? 129 : 1);
            }
        }
        return type;
    }

    /**
     * The accessor method for the recursion limit estimate for this
     * {@code FlatteningPathIterator}.
     *
     * @return the value of the recursion limit estimate
     */
    public int getRecursionLimit() {
        return recursionLimit;
    }

    /**
     * The accessor method for the flatness estimate for this
     * {@code FlatteningPathIterator}.
     *
     * @return the value of the {@code flatness} estimate
     */
    public double getFlatness() {
        return Math.sqrt(flatnessSq);
    }

    /**
     * Produces the next output piece. When the pending stack is empty it reads a new source
     * segment, calling source.reset() first unless it is priming. Otherwise it keeps splitting the
     * sub-curve on top of the stack.
     */
    private void advance(boolean next)
    {
        if (index >= limit)
        {
            if (next) {
                source.reset();
            }
            if (source.isClosed()) {
                done = true;
                return;
            }
            closePending = false;
            // The type is masked to the low byte, and the close bit is moved into closePending so
            // the switch sees the plain type.
            segmentType = source.writeDoubles(coords) & 0xff;

            if ((segmentType & 0x80) == 0x80)
            {
                segmentType &= ~0x80;
                closePending = true;
            }
            level = 0;
            levels[level] = 0;
        }
        switch (segmentType & 7) {
            case 0:
            case 1:
                curX = coords[0];
                curY = coords[1];
                if ((segmentType & 7) == 0) {
                    moveX = curX;
                    moveY = curY;
                }
                index = 0;
                limit = 0;
                break;
            case 2:
                if (index >= limit) {
                    // The current point plus the control and end points are copied into the last
                    // six slots; with 14 slots this gives index 8 and limit 12, and limit marks
                    // the final end point.
                    index = (coords.length - 6);
                    limit = (coords.length - 2);

                    coords[index + 0] = curX;
                    coords[index + 1] = curY;
                    coords[index + 2] = coords[0];
                    coords[index + 3] = coords[1];
                    // The current point moves to the segment's end point, so the next source
                    // segment starts from there.
                    curX = coords[2];
                    coords[index+4] = curX;
                    curY = coords[3];
                    coords[index+5] = curY;
                }
                int tmp = levels[level];
                // Halves the top sub-curve, writing the first half four slots lower and sharing
                // the midpoint; both halves carry the incremented depth.
                while (tmp < recursionLimit &&
                        !(QuadCurve2.maxDistanceSqAt(coords, index) < flatnessSq))
                {
                    ensureCapacity(4);
                    QuadCurve2.subdivide(coords, index,
                            coords, index - 4,
                            coords, index);

                    index -= 4;
                    levels[level] = ++tmp;
                    level++;
                    levels[level] = tmp;
                }
                // Steps past the flat piece so that index addresses its end point, which is
                // reported and also starts the next pending half.
                index += 4;
                level--;
                break;
            case 3:
                if (index >= limit)
                {
                    // A cubic needs eight slots; with 14 slots it starts at index 6 and ends at
                    // limit 12.
                    index = (coords.length - 8);
                    limit = (coords.length - 2);

                    coords[index + 0] = curX;
                    coords[index + 1] = curY;
                    coords[index + 2] = coords[0];
                    coords[index + 3] = coords[1];
                    coords[index + 4] = coords[2];
                    coords[index + 5] = coords[3];
                    curX = coords[4];
                    coords[index + 6] = curX;
                    curY = coords[5];
                    coords[index + 7] = curY;
                }
                tmp = levels[level];
                while (tmp < recursionLimit &&
                        !(CubicCurve2.maxDistanceSqAt(coords, index) < flatnessSq))
                {
                    ensureCapacity(6);
                    CubicCurve2.subdivide(coords, index,
                            coords, index - 6,
                            coords, index);

                    index -= 6;
                    levels[level] = ++tmp;
                    level++;
                    levels[level] = tmp;
                }
                index += 6;
                level--;
                break;
            case 4:
            case 128:
                // A close takes the current point back to the last move point.
                curX = moveX;
                curY = moveY;
                index = 0;
                limit = 0;
                break;
            default:
                break;
        }

        // The close bit is reattached only after the segment's last piece, so the earlier pieces
        // come out as plain lines.
        if (index >= limit &&
                (((segmentType & 0x80) == 0x80) || closePending)) {
            segmentType |= 0x80;
            closePending = false;
        }
    }

    @Override
    public int flush() {
        return source.flush();
    }

    @Override
    public boolean isClosed()
    {
        // While segments remain this answers false; after the end, a trailing close also takes the
        // current point back to the move point.
        if (!done) {
            return false;
        }
        if (((segmentType & 0x80) == 0x80) ||
                ((segmentType & 4) == 4)) {
            curX = moveX;
            curY = moveY;
            index = 0;
            limit = 0;
        }
        return true;
    }

    /**
     * Before a split writes pointsNeeded values below index, the array grows by 24 slots at the
     * front if needed. The pending data keeps its distance from the end, and index and limit shift
     * by 24.
     */
    public void ensureCapacity(int pointsNeeded)
    {
        if (index - pointsNeeded < 0)
        {
            int grow = GROW_SIZE;
            int newsize = coords.length + grow;
            double[] tmp = new double[newsize];

            int cnt = coords.length - index;
            System.arraycopy(coords, index, tmp, index + grow, cnt);
            coords = tmp;
            index += grow;
            limit += grow;
        }
    }

    @Override
    public void reset() {
        // Each call advances to the next flattened piece, reading from the source only when the
        // current segment is used up.
        advance(true);
    }
}
