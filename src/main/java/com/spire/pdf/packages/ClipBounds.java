/*
 * Builds the shared geometry of a double-precision rectangle on the abstract accessors and setRect
 * of its concrete forms: whole-unit bounds, growing to hold a point, intersection and union into a
 * destination, point, rectangle and segment tests, and an outline walker. Every helper that
 * changes a rectangle goes through setRect or setFrame, so storing the four numbers is left to the
 * concrete form's setRect.
 */
package com.spire.pdf.packages;

/**
 * A rectangle given by its corner and size in double precision; its concrete
 * forms keep the numbers in float or double.
 */
public abstract class ClipBounds extends AbstractRect {

    /**
     * The flags are distinct bits, so one outcode can name two sides and intersectsSegment can
     * test them with a bitwise and.
     */
    public static final int OUT_LEFT = 1;
    public static final int OUT_TOP = 2;
    public static final int OUT_RIGHT = 4;
    public static final int OUT_BOTTOM = 8;

    protected ClipBounds() {
    }

    public abstract void setRect(double x, double y, double width, double height);

    /** Tells on which sides of this rectangle the point lies, as OUT_ flags. */
    public abstract int computeOutcode(double x, double y);

    public abstract ClipBounds intersectWith(ClipBounds other);

    public abstract ClipBounds unionWith(ClipBounds other);

    public abstract ClipBounds copy();

    /** The smallest rectangle of whole units that holds this one; an empty one where it is empty. */
    public IntRect getBounds() {
        double width = getWidth();
        double height = getHeight();
        // A negative width or height marks the rectangle empty, and the result is a default
        // IntRect rather than one with a negative size.
        if (width < 0 || height < 0) {
            return new IntRect();
        }
        // Flooring the near edges and ceiling the far ones keeps every fractional point inside:
        // x=1.5, y=2.2, w=3, h=1 gives right 5 and bottom 4, so IntRect(1, 2, 4, 2).
        double x = Math.floor(getX());
        double y = Math.floor(getY());
        double right = Math.ceil(getX() + width);
        double bottom = Math.ceil(getY() + height);
        return new IntRect((int) x, (int) y, (int) (right - x), (int) (bottom - y));
    }

    public IntRect toIntRect() {
        return getBounds();
    }

    public void setFrom(ClipBounds other) {
        setRect(other.getX(), other.getY(), other.getWidth(), other.getHeight());
    }

    @Override
    public void setFrame(double x, double y, double w, double h) {
        setRect(x, y, w, h);
    }

    public double getOffsetX() {
        return getX();
    }

    public double getOffsetY() {
        return getY();
    }

    public double getWidthExtent() {
        return getWidth();
    }

    public double getHeightExtent() {
        return getHeight();
    }

    /** Grows this rectangle so that it holds the point. */
    public void addPoint(double px, double py) {
        // Takes the min and max over the current edges and the point, so a point already inside
        // changes nothing; (0,0,2,2) with point (5,-1) becomes (0,-1,5,3).
        double x1 = Math.min(getMinX(), px);
        double x2 = Math.max(getMaxX(), px);
        double y1 = Math.min(getMinY(), py);
        double y2 = Math.max(getMaxY(), py);
        setRect(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Where the sources do not meet, the far edge falls before the near one, so dest gets a
     * negative width or height, which getBounds treats as empty. All edges are read before
     * setFrame, so dest may be one of the sources.
     */
    public static void intersect(ClipBounds src1, ClipBounds src2, ClipBounds dest) {
        double x1 = Math.max(src1.getMinX(), src2.getMinX());
        double y1 = Math.max(src1.getMinY(), src2.getMinY());
        double x2 = Math.min(src1.getMaxX(), src2.getMaxX());
        double y2 = Math.min(src1.getMaxY(), src2.getMaxY());
        dest.setFrame(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * The smallest rectangle holding both sources; as in intersect, every edge is read before
     * writing, so dest may alias a source.
     */
    public static void union(ClipBounds src1, ClipBounds src2, ClipBounds dest) {
        double x1 = Math.min(src1.getMinX(), src2.getMinX());
        double y1 = Math.min(src1.getMinY(), src2.getMinY());
        double x2 = Math.max(src1.getMaxX(), src2.getMaxX());
        double y2 = Math.max(src1.getMaxY(), src2.getMaxY());
        dest.setFrame(x1, y1, x2 - x1, y2 - y1);
    }

    @Override
    public boolean containsPoint(double px, double py) {
        // Half-open test: the left and top edges count as inside, the right and bottom ones do
        // not, so (0,0,10,10) holds (0,0) but not (10,5).
        double x0 = getX();
        double y0 = getY();
        return px >= x0 && py >= y0 && px < x0 + getWidth() && py < y0 + getHeight();
    }

    // As the library's shapes name them: intersectsRect tells whether the rectangle lies within
    // this one, containsRect whether it meets it.
    @Override
    public boolean intersectsRect(double x, double y, double w, double h) {
        // The edges are inclusive here, so (0,0,10,10) holds a rectangle equal to itself; a
        // rectangle with no positive width and height is never held.
        if (isEmpty() || w <= 0 || h <= 0) {
            return false;
        }
        double x0 = getX();
        double y0 = getY();
        return x >= x0 && y >= y0 && (x + w) <= x0 + getWidth() && (y + h) <= y0 + getHeight();
    }

    @Override
    public boolean containsRect(double x, double y, double w, double h) {
        // Strict comparisons mean rectangles that only share an edge do not count: (0,0,10,10)
        // against (10,0,5,5) gives false.
        if (isEmpty() || w <= 0 || h <= 0) {
            return false;
        }
        double x0 = getX();
        double y0 = getY();
        return x + w > x0 && y + h > y0 && x < x0 + getWidth() && y < y0 + getHeight();
    }

    /** Tells whether the line segment from (x1, y1) to (x2, y2) meets this rectangle. */
    public boolean intersectsSegment(double x1, double y1, double x2, double y2) {
        // An inside second end settles it at once; otherwise the first end is moved onto the edge
        // it lies beyond until it reads inside (a hit) or both ends share an outside side (a
        // miss).
        int out2 = computeOutcode(x2, y2);
        if (out2 == 0) {
            return true;
        }
        int out1;
        while ((out1 = computeOutcode(x1, y1)) != 0) {
            if ((out1 & out2) != 0) {
                return false;
            }
            if ((out1 & (OUT_LEFT | OUT_RIGHT)) != 0) {
                double x = getX();
                if ((out1 & OUT_RIGHT) != 0) {
                    x += getWidth();
                }
                // Slides the first end along the segment to the vertical edge: for (0,0,10,10),
                // the segment (-5,5) to (15,5) moves its first end to (0,5).
                y1 = y1 + (x - x1) * (y2 - y1) / (x2 - x1);
                x1 = x;
            } else {
                double y = getY();
                if ((out1 & OUT_BOTTOM) != 0) {
                    y += getHeight();
                }
                // The same slide onto the top or bottom edge, solving for x on the line.
                x1 = x1 + (y - y1) * (x2 - x1) / (y2 - y1);
                y1 = y;
            }
        }
        return true;
    }

    @Override
    public ClipBounds getClipPath() {
        return copy();
    }

    @Override
    public IntRect getTransform() {
        return super.getTransform();
    }

    @Override
    public NumericSink getPaint(AffineMatrix3 matrix) {
        return new RectSegments(this, matrix);
    }

    @Override
    public int hashCode() {
        // Weights the raw bits of the four values differently, then folds the 64 bits into 32.
        long bits = Double.doubleToLongBits(getX());
        bits += Double.doubleToLongBits(getY()) * 37;
        bits += Double.doubleToLongBits(getWidth()) * 43;
        bits += Double.doubleToLongBits(getHeight()) * 47;
        return ((int) bits) ^ ((int) (bits >> 32));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClipBounds)) {
            return false;
        }
        ClipBounds r = (ClipBounds) obj;
        // Exact comparison over any ClipBounds, so float-backed and double-backed forms with equal
        // values are equal; hashCode reads the same four values.
        return getX() == r.getX() && getY() == r.getY() && getWidth() == r.getWidth()
                && getHeight() == r.getHeight();
    }

    /** Walks the outline of a rectangle: a move, three lines and a close. */
    private static final class RectSegments implements NumericSink {
        private final double x;
        private final double y;
        private final double w;
        private final double h;
        private final AffineMatrix3 matrix;
        private int index;

        RectSegments(ClipBounds r, AffineMatrix3 matrix) {
            this.x = r.getX();
            this.y = r.getY();
            this.w = r.getWidth();
            this.h = r.getHeight();
            this.matrix = matrix;
            // A negative size starts the walker past its last step, so isClosed is true at once
            // and no segment is produced.
            if (this.w < 0 || this.h < 0) {
                this.index = 6;
            }
        }

        @Override
        public int writeFloats(float[] coords) {
            // Only the first pair is copied down, since each step of this walker sets a single
            // point.
            double[] d = new double[6];
            int type = writeDoubles(d);
            coords[0] = (float) d[0];
            coords[1] = (float) d[1];
            return type;
        }

        @Override
        public int writeDoubles(double[] coords) {
            if (isClosed()) {
                throw new java.util.NoSuchElementException();
            }
            // Step 5 ends the outline with MODE_FOUR and sets no coordinates.
            if (this.index == 5) {
                return MODE_FOUR;
            }
            coords[0] = this.x;
            coords[1] = this.y;
            // Steps 0 to 4 give (x,y), (x+w,y), (x+w,y+h), (x,y+h) and (x,y) again; only step 0
            // returns MODE_ZERO.
            if (this.index == 1 || this.index == 2) {
                coords[0] += this.w;
            }
            if (this.index == 2 || this.index == 3) {
                coords[1] += this.h;
            }
            if (this.matrix != null) {
                // When a matrix is given, the point is transformed in place; with null it is
                // returned as computed.
                this.matrix.transform(coords, 0, coords, 0, 1);
            }
            return this.index == 0 ? MODE_ZERO : MODE_ONE;
        }

        @Override
        public int flush() {
            return MODE_ALT_ONE;
        }

        @Override
        public boolean isClosed() {
            return this.index > 5;
        }

        @Override
        public void reset() {
            // writeDoubles never moves the index, so the caller must call reset between steps or
            // it gets the same step again.
            this.index++;
        }
    }
}
