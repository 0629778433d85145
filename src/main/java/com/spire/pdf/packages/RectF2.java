package com.spire.pdf.packages;

import android.graphics.RectF;

/**
 * A rectangle in floating-point units: its location (x, y) and its size (width, height).
 * Converts to and from Android's {@link RectF}, which keeps the four edges instead.
 */
public class RectF2 {
    public static final RectF2 EMPTY = new RectF2();
    public static final RectF2 empty = EMPTY;

    private float x;
    private float y;
    private float width;
    private float height;

    public RectF2() {
    }

    public RectF2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public RectF2(IntRect rect) {
        this(rect.x, rect.y, rect.width, rect.height);
    }

    public RectF2(Point4 location, SizeVector size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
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
        return rect == null ? null : new RectF(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    /**
     * Returns a copy of a rectangle grown by x on the left and right and by y on the top and
     * bottom.
     */
    public static RectF2 inflate(RectF2 rect, float x, float y) {
        return new RectF2(rect.x - x, rect.y - y, rect.width + 2 * x, rect.height + 2 * y);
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
        return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
    }

    /**
     * Replaces this rectangle by its overlap with another.
     */
    public void intersect(RectF2 rect) {
        RectF2 result = intersect(rect, this);
        x = result.x;
        y = result.y;
        width = result.width;
        height = result.height;
    }

    public boolean intersectsWith(RectF2 rect) {
        return rect.x < x + width && x < rect.x + rect.width
                && rect.y < y + height && y < rect.y + rect.height;
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    public float getLeft() {
        return x;
    }

    public float getTop() {
        return y;
    }

    public float getRight() {
        return x + width;
    }

    public float getBottom() {
        return y + height;
    }

    public Point4 getLocation() {
        return new Point4(x, y);
    }

    public void setLocation(Point4 value) {
        x = value.getX();
        y = value.getY();
    }

    public Point4 getOrigin() {
        return getLocation();
    }

    public void setOrigin(Point4 value) {
        setLocation(value);
    }

    public SizeVector getSize() {
        return new SizeVector(width, height);
    }

    public void setSize(SizeVector value) {
        width = value.getWidth();
        height = value.getHeight();
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Moves this rectangle by the given offsets.
     */
    public void translate(float dx, float dy) {
        x += dx;
        y += dy;
    }

    /**
     * Scales this rectangle's location and size by the given factors.
     */
    public void scaleBy(float scaleX, float scaleY) {
        x *= scaleX;
        y *= scaleY;
        width *= scaleX;
        height *= scaleY;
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

    public boolean isZero() {
        return x == 0 && y == 0 && width == 0 && height == 0;
    }

    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }

    public RectF2 Clone() {
        return new RectF2(x, y, width, height);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RectF2 && equalsRect(this, (RectF2) obj);
    }

    @Override
    public int hashCode() {
        return ((Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y)) * 31
                + Float.floatToIntBits(width)) * 31 + Float.floatToIntBits(height);
    }
}
