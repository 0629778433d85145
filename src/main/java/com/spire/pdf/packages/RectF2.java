package com.spire.pdf.packages;

import android.graphics.RectF;

/**
 * A rectangle in floating-point units: its location (x, y) and its size (width, height).
 * It is the PdfRectangle2 that much of the library names so, and stands wherever one is
 * asked for; what it adds gives back RectF2s. Converts to and from Android's {@link RectF},
 * which keeps the four edges instead.
 */
public class RectF2 extends PdfRectangle2 {
    public static final RectF2 EMPTY = new RectF2();
    public static final RectF2 empty = EMPTY;

    public RectF2() {
    }

    public RectF2(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public RectF2(IntRect rect) {
        this(rect.x, rect.y, rect.width, rect.height);
    }

    public RectF2(ClipBounds bounds) {
        super(bounds);
    }

    public RectF2(Point4 location, SizeVector size) {
        super(location, size);
    }

    /**
     * Returns the rectangle between the given edges.
     */
    public static RectF2 fromEdges(float left, float top, float right, float bottom) {
        return new RectF2(left, top, right - left, bottom - top);
    }

    /**
     * Returns the rectangle spanned by two opposite corners, given in either order.
     */
    public static RectF2 of(float x1, float y1, float x2, float y2) {
        return new RectF2(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public static RectF2 fromRectangle(Rectangle rect) {
        return new RectF2(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public static RectF2 fromRectF(RectF rect) {
        return rect == null ? null : fromEdges(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static RectF toRectF(RectF2 rect) {
        return rect == null ? null : PdfRectangle2.toRectF(rect);
    }

    /**
     * Returns a copy of a rectangle grown by x on the left and right and by y on the top and
     * bottom.
     */
    public static RectF2 inflate(RectF2 rect, float x, float y) {
        return new RectF2(rect.getX() - x, rect.getY() - y, rect.getWidth() + 2 * x, rect.getHeight() + 2 * y);
    }

    /**
     * Returns the overlap of two rectangles, or an empty rectangle when they don't overlap.
     */
    public static RectF2 intersect(RectF2 a, RectF2 b) {
        float left = Math.max(a.getLeft(), b.getLeft());
        float top = Math.max(a.getTop(), b.getTop());
        float right = Math.min(a.getRight(), b.getRight());
        float bottom = Math.min(a.getBottom(), b.getBottom());
        if (right >= left && bottom >= top) {
            return fromEdges(left, top, right, bottom);
        }
        return EMPTY.Clone();
    }

    public static boolean equalsRect(RectF2 a, RectF2 b) {
        return areEqual(a, b);
    }

    /**
     * Replaces this rectangle by its overlap with another.
     */
    public void intersect(RectF2 rect) {
        RectF2 result = intersect(rect, this);
        setX(result.getX());
        setY(result.getY());
        setSize(result.getWidth(), result.getHeight());
    }

    public boolean intersectsWith(RectF2 rect) {
        return intersects(rect);
    }

    public void setOrigin(Point4 value) {
        setLocation(value);
    }

    /**
     * Moves this rectangle by the given offsets.
     */
    public void translate(float dx, float dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    /**
     * Grows this rectangle by x on the left and right and by y on the top and bottom.
     */
    public void scaleBy(float x, float y) {
        inflate(x, y);
    }

    /**
     * The smallest rectangle that holds this rectangle's corners once the matrix has moved them.
     */
    public RectF2 transform(Matrix5 matrix) {
        Point4[] corners = {
                new Point4(getLeft(), getTop()), new Point4(getRight(), getTop()),
                new Point4(getRight(), getBottom()), new Point4(getLeft(), getBottom())};
        matrix.transformPoints(corners);
        float left = corners[0].getX();
        float top = corners[0].getY();
        float right = left;
        float bottom = top;
        for (Point4 corner : corners) {
            left = Math.min(left, corner.getX());
            top = Math.min(top, corner.getY());
            right = Math.max(right, corner.getX());
            bottom = Math.max(bottom, corner.getY());
        }
        return fromEdges(left, top, right, bottom);
    }

    @Override
    public RectF2 Clone() {
        return new RectF2(getX(), getY(), getWidth(), getHeight());
    }
}
