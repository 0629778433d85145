/*
 * Keeps a rectangle in four public int fields and answers the ClipBounds queries on them as
 * doubles. Fractional input from setRect and setFrameFromDiagonal is rounded outward to the
 * smallest integer rectangle covering it. Intersections and unions with another IntRect are
 * computed here in int arithmetic; with any other ClipBounds, a copy of that bound receives the
 * result through ClipBounds. copy, clone and getBounds each return a new rectangle built by
 * duplicate.
 */
package com.spire.pdf.packages;

/**
 * A rectangle of whole units: its top-left corner and its size.
 */
public class IntRect extends ClipBounds implements Cloneable {
    public int x;
    public int y;
    public int width;
    public int height;

    public IntRect() {
        this(0, 0, 0, 0);
    }

    public IntRect(int width, int height) {
        this(0, 0, width, height);
    }

    public IntRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** A rectangle at the origin whose size is given as a point (x the width, y the height). */
    public IntRect(IntPoint size) {
        this(0, 0, size.x, size.y);
    }

    /** A rectangle at the location whose size is given as a point (x the width, y the height). */
    public IntRect(Point7 location, IntPoint size) {
        // The location's coordinates are cast to int, so they are truncated toward zero: -1.5
        // becomes -1.
        this((int) location.getX(), (int) location.getY(), size.x, size.y);
    }

    /** A rectangle at the vertex whose size is given as a point (x the width, y the height). */
    public IntRect(Vertex location, IntPoint size) {
        this(location.x, location.y, size.x, size.y);
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }

    public double getMinX() {
        return this.x;
    }

    public double getMinY() {
        return this.y;
    }

    public double getMaxX() {
        // Widening x to double before adding keeps the sum exact, so a right edge past
        // Integer.MAX_VALUE does not wrap negative.
        return (double) this.x + this.width;
    }

    public double getMaxY() {
        return (double) this.y + this.height;
    }

    public double getCenterX() {
        return this.x + this.width / 2.0;
    }

    public double getCenterY() {
        return this.y + this.height / 2.0;
    }

    public boolean isEmpty() {
        // A zero or negative width or height counts as empty.
        return this.width <= 0 || this.height <= 0;
    }

    public Point7 getLocation() {
        return new Point7(this.x, this.y);
    }

    public Point7 getOrigin() {
        return getLocation();
    }

    /** The size, as a point whose x is the width and y the height. */
    public IntPoint getSize() {
        return new IntPoint(this.width, this.height);
    }

    public IntPoint getLength() {
        return getSize();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Moves the rectangle to the vertex. */
    public void assignFrom(Vertex location) {
        setLocation(location.x, location.y);
    }

    /** Gives the rectangle the size held in the point (x the width, y the height). */
    public void assignSize(IntPoint size) {
        setSize(size.x, size.y);
    }

    /** The smallest integer rectangle that holds the given one. */
    @Override
    public void setRect(double x, double y, double width, double height) {
        // Left and top are floored and the right and bottom edges ceiled before the size is taken:
        // x 1.5 with width 2 gives left 1, right ceil(3.5) = 4, so width 3.
        int left = (int) Math.floor(x);
        int top = (int) Math.floor(y);
        this.x = left;
        this.y = top;
        this.width = (int) Math.ceil(x + width) - left;
        this.height = (int) Math.ceil(y + height) - top;
    }

    @Override
    public int computeOutcode(double px, double py) {
        int out = 0;
        // With no width both horizontal bits are set, so every point is outside; otherwise a point
        // exactly on the left or right edge counts as inside here, unlike containsPoint, which
        // excludes the right edge.
        if (this.width <= 0) {
            out |= OUT_LEFT | OUT_RIGHT;
        } else if (px < this.x) {
            out |= OUT_LEFT;
        } else if (px > this.x + (double) this.width) {
            out |= OUT_RIGHT;
        }
        if (this.height <= 0) {
            out |= OUT_TOP | OUT_BOTTOM;
        } else if (py < this.y) {
            out |= OUT_TOP;
        } else if (py > this.y + (double) this.height) {
            out |= OUT_BOTTOM;
        }
        return out;
    }

    @Override
    public ClipBounds intersectWith(ClipBounds other) {
        // Only two IntRects take the int path; for any other kind the result is a copy of other,
        // so it keeps other's type.
        if (other instanceof IntRect) {
            return intersection((IntRect) other);
        }
        ClipBounds result = other.copy();
        ClipBounds.intersect(this, other, result);
        return result;
    }

    @Override
    public ClipBounds unionWith(ClipBounds other) {
        if (other instanceof IntRect) {
            return union((IntRect) other);
        }
        ClipBounds result = other.copy();
        ClipBounds.union(this, other, result);
        return result;
    }

    @Override
    public ClipBounds copy() {
        return duplicate();
    }

    public void translate(int dx, int dy) {
        this.x += dx;
        this.y += dy;
    }

    public void setFrameFromDiagonal(double x1, double y1, double x2, double y2) {
        // The corners may come in any order: (3.2, 5) and (1, 0.5) give x 1, y 0, width ceil(3.2)
        // - 1 = 3 and height 5 - 0 = 5.
        int left = (int) Math.floor(Math.min(x1, x2));
        int top = (int) Math.floor(Math.min(y1, y2));
        this.x = left;
        this.y = top;
        this.width = (int) Math.ceil(Math.max(x1, x2)) - left;
        this.height = (int) Math.ceil(Math.max(y1, y2)) - top;
    }

    public boolean contains(int px, int py) {
        return containsPoint(px, py);
    }

    public boolean containsPoint(double px, double py) {
        // Half-open: left and top edges are inside, right and bottom edges outside, so (0,0,2,2)
        // holds (1,1) but not (2,1); an empty rectangle holds nothing.
        return !isEmpty() && px >= this.x && py >= this.y && px < getMaxX() && py < getMaxY();
    }

    public boolean contains(IntRect other) {
        // Goes through intersectsRect, so an empty other is never contained.
        return intersectsRect(other.x, other.y, other.width, other.height);
    }

    public boolean intersectsRect(double rx, double ry, double rw, double rh) {
        // True only when the given rectangle has positive size and lies wholly inside this
        // non-empty one, edges allowed to touch; a rectangle that merely overlaps gives false.
        return !isEmpty() && rw > 0 && rh > 0 && rx >= this.x && ry >= this.y
                && rx + rw <= getMaxX() && ry + rh <= getMaxY();
    }

    /** The smallest rectangle holding both. */
    public IntRect union(IntRect other) {
        // Empty rectangles are not skipped: (5,5,2,2) with empty() gives (0,0,7,7), since the
        // empty one's corner at the origin still counts.
        int left = Math.min(this.x, other.x);
        int top = Math.min(this.y, other.y);
        int right = Math.max(this.x + this.width, other.x + other.width);
        int bottom = Math.max(this.y + this.height, other.y + other.height);
        return new IntRect(left, top, right - left, bottom - top);
    }

    /** The part both share; empty where they do not meet. */
    public IntRect intersection(IntRect other) {
        int left = Math.max(this.x, other.x);
        int top = Math.max(this.y, other.y);
        int right = Math.min(this.x + this.width, other.x + other.width);
        int bottom = Math.min(this.y + this.height, other.y + other.height);
        // Disjoint rectangles clamp the size to zero but keep the larger corner: (0,0,2,2) and
        // (5,5,1,1) give (5,5,0,0).
        return new IntRect(left, top, Math.max(0, right - left), Math.max(0, bottom - top));
    }

    public IntRect intersect(IntRect other) {
        return intersection(other);
    }

    /** An empty rectangle at the origin. */
    public static IntRect empty() {
        return new IntRect();
    }

    public IntRect getBounds() {
        return duplicate();
    }

    /** Grows the rectangle to take in the point. */
    public void includePoint(int px, int py) {
        // A point past the right or bottom edge ends up on that edge, so containsPoint still
        // returns false for it: (0,0,2,2) taking (5,1) becomes (0,0,5,2), which excludes x 5.
        int left = Math.min(this.x, px);
        int top = Math.min(this.y, py);
        int right = Math.max(this.x + this.width, px);
        int bottom = Math.max(this.y + this.height, py);
        this.x = left;
        this.y = top;
        this.width = right - left;
        this.height = bottom - top;
    }

    public boolean sameAs(IntRect other) {
        return other != null && this.x == other.x && this.y == other.y
                && this.width == other.width && this.height == other.height;
    }

    public IntRect duplicate() {
        return new IntRect(this.x, this.y, this.width, this.height);
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntRect && sameAs((IntRect) obj);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal rectangles hash alike.
        return ((this.x * 31 + this.y) * 31 + this.width) * 31 + this.height;
    }

    @Override
    public String toString() {
        return "[x=" + this.x + ",y=" + this.y + ",width=" + this.width + ",height=" + this.height + "]";
    }
}
