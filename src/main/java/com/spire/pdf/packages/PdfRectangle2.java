package com.spire.pdf.packages;

import android.graphics.RectF;

/**
 * A rectangle of floats: its location (left, top) and its size. Empty when it has no area.
 */
public class PdfRectangle2 {

    public static final PdfRectangle2 EMPTY = new PdfRectangle2();
    public static final PdfRectangle2 Empty = EMPTY;
    public static final PdfRectangle2 emptyRect = EMPTY;
    public static final PdfRectangle2 EMPTY_RECT = EMPTY;
    public static final PdfRectangle2 DEFAULT = EMPTY;
    public static final PdfRectangle2 DEFAULT_RECT = EMPTY;

    private float x;
    private float y;
    private float width;
    private float height;

    public PdfRectangle2() {
    }

    /** A copy of the rectangle, as the value its callers take it for. */
    @Override
    public PdfRectangle2 clone() {
        return new PdfRectangle2(x, y, width, height);
    }

    public PdfRectangle2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public PdfRectangle2(Point4 location, SizeVector size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public PdfRectangle2(ClipBounds bounds) {
        this((float) bounds.getX(), (float) bounds.getY(), (float) bounds.getWidth(), (float) bounds.getHeight());
    }

    // Making rectangles.

    public static PdfRectangle2 empty() {
        return new PdfRectangle2();
    }

    public static PdfRectangle2 origin() {
        return new PdfRectangle2();
    }

    /** A fresh empty rectangle, the value a rectangle variable is reset to. */
    public static PdfRectangle2 reset() {
        return new PdfRectangle2();
    }

    /** Where text drawn in a template of the rectangle's size goes: the same size at the template's origin. */
    public static PdfRectangle2 getTextBounds(PdfRectangle2 rect) {
        return new PdfRectangle2(0, 0, rect.getWidth(), rect.getHeight());
    }

    /** The rectangle's bounds: a copy of it. */
    public PdfRectangle2 getBounds() {
        return clone();
    }

    public static PdfRectangle2 fromLTRB(float left, float top, float right, float bottom) {
        return new PdfRectangle2(left, top, right - left, bottom - top);
    }

    public static PdfRectangle2 fromEdges(float left, float top, float right, float bottom) {
        return fromLTRB(left, top, right, bottom);
    }

    public static PdfRectangle2 fromLtrb(float left, float top, float right, float bottom) {
        return fromLTRB(left, top, right, bottom);
    }

    public static PdfRectangle2 fromCorners(float left, float top, float right, float bottom) {
        return fromLTRB(left, top, right, bottom);
    }

    /** The rectangle from its left, top, right and bottom edges. */
    public static PdfRectangle2 of(float left, float top, float right, float bottom) {
        return fromLTRB(left, top, right, bottom);
    }

    public static PdfRectangle2 ofBounds(PdfRectangle2 rect) {
        return rect.Clone();
    }

    public static PdfRectangle2 fromRectF(RectF rect) {
        return fromLTRB(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static PdfRectangle2 fromRectangle(Rectangle3 rect) {
        return new PdfRectangle2(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /** The same rectangle, under the names other callers use. */
    public static PdfRectangle2 fromRect(RectF rect) {
        return fromRectF(rect);
    }

    public static PdfRectangle2 fromRect(Rectangle3 rect) {
        return fromRectangle(rect);
    }

    public static PdfRectangle2 fromBounds(RectF rect) {
        return fromRectF(rect);
    }

    public static PdfRectangle2 fromBounds(float left, float top, float right, float bottom) {
        return fromLTRB(left, top, right, bottom);
    }

    public static PdfRectangle2 fromRectF(PdfRectangle2 rect) {
        return rect.Clone();
    }

    public static RectF toRectF(PdfRectangle2 rect) {
        return new RectF(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height);
    }

    public static RectF toRect(PdfRectangle2 rect) {
        return toRectF(rect);
    }

    public static RectF toRectangle(PdfRectangle2 rect) {
        return toRectF(rect);
    }

    public PdfRectangle2 Clone() {
        return new PdfRectangle2(x, y, width, height);
    }

    // Its parts.

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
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

    public float getMaxX() {
        return getRight();
    }

    public float getMaxY() {
        return getBottom();
    }

    // The rectangle read as a range down the page: it starts at its top and ends at its bottom.

    public float getStart() {
        return getTop();
    }

    public float getEnd() {
        return getBottom();
    }

    /** How far the range reaches down the page: its height, by which a line's runs are told taller or shorter. */
    public float getPosition() {
        return height;
    }

    public float getMinY() {
        return getTop();
    }

    public Point4 getLocation() {
        return new Point4(x, y);
    }

    public Point4 getOrigin() {
        return getLocation();
    }

    public Point4 getTopLeft() {
        return getLocation();
    }

    public void setLocation(Point4 location) {
        this.x = location.getX();
        this.y = location.getY();
    }

    public void applyLocation(Point4 location) {
        setLocation(location);
    }

    /** Moves the rectangle by the offset the point gives. */
    public void translate(Point4 offset) {
        this.x += offset.getX();
        this.y += offset.getY();
    }

    public SizeVector getSize() {
        return new SizeVector(width, height);
    }

    public SizeVector toSize() {
        return getSize();
    }

    public void setSize(SizeVector size) {
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** A copy at this location with the width and height of the given rectangle. */
    public PdfRectangle2 withSize(PdfRectangle2 size) {
        return new PdfRectangle2(x, y, size.width, size.height);
    }

    /** The height at which the content starts (its top edge), where a vertical gradient begins. */
    public float getContentHeight() {
        return y;
    }

    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }

    public boolean isZero() {
        return x == 0 && y == 0 && width == 0 && height == 0;
    }

    // Working with other rectangles.

    /** Grows the rectangle by dx on the left and right and by dy on the top and bottom. */
    public void inflate(float dx, float dy) {
        x -= dx;
        y -= dy;
        width += 2 * dx;
        height += 2 * dy;
    }

    public static PdfRectangle2 inflate(PdfRectangle2 rect, float dx, float dy) {
        PdfRectangle2 result = rect.Clone();
        result.inflate(dx, dy);
        return result;
    }

    public boolean intersects(PdfRectangle2 other) {
        return other.x < getRight() && x < other.getRight() && other.y < getBottom() && y < other.getBottom();
    }

    /** Whether the two rectangles share some area. */
    public boolean overlaps(PdfRectangle2 other) {
        return intersects(other);
    }

    /** The rectangle as a shape of the geometry classes. */
    public GraphicsCanvas getNative() {
        return new FloatRectangle(x, y, width, height);
    }

    public static boolean intersects(PdfRectangle2 a, PdfRectangle2 b) {
        return a.intersects(b);
    }

    /** The area both share, or an empty rectangle when they do not meet. */
    public static PdfRectangle2 intersect(PdfRectangle2 a, PdfRectangle2 b) {
        float left = Math.max(a.x, b.x);
        float top = Math.max(a.y, b.y);
        float right = Math.min(a.getRight(), b.getRight());
        float bottom = Math.min(a.getBottom(), b.getBottom());
        if (right < left || bottom < top) {
            return new PdfRectangle2();
        }
        return fromLTRB(left, top, right, bottom);
    }

    public static PdfRectangle2 intersection(PdfRectangle2 a, PdfRectangle2 b) {
        return intersect(a, b);
    }

    /** The smallest rectangle holding both. */
    public static PdfRectangle2 union(PdfRectangle2 a, PdfRectangle2 b) {
        return fromLTRB(Math.min(a.x, b.x), Math.min(a.y, b.y),
                Math.max(a.getRight(), b.getRight()), Math.max(a.getBottom(), b.getBottom()));
    }

    /** Grows the target to hold the other rectangle as well. */
    public static void unionInto(PdfRectangle2 target, PdfRectangle2 other) {
        PdfRectangle2 u = union(target, other);
        target.x = u.x;
        target.y = u.y;
        target.width = u.width;
        target.height = u.height;
    }

    public static PdfRectangle2 unionRect(PdfRectangle2 a, PdfRectangle2 b) {
        return union(a, b);
    }

    public static PdfRectangle2 combine(PdfRectangle2 a, PdfRectangle2 b) {
        return union(a, b);
    }

    public static boolean areEqual(PdfRectangle2 a, PdfRectangle2 b) {
        return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
    }

    public static boolean equals(PdfRectangle2 a, PdfRectangle2 b) {
        return areEqual(a, b);
    }

    public static boolean equalRects(PdfRectangle2 a, PdfRectangle2 b) {
        return areEqual(a, b);
    }

    public static boolean sameRect(PdfRectangle2 a, PdfRectangle2 b) {
        return areEqual(a, b);
    }

    /** Whether the rectangle is the same as the empty one it is compared with. */
    public static boolean isEmpty(PdfRectangle2 rect, PdfRectangle2 empty) {
        return areEqual(rect, empty);
    }

    public static boolean notEquals(PdfRectangle2 a, PdfRectangle2 b) {
        return !areEqual(a, b);
    }

    public static boolean isEqual(PdfRectangle2 a, PdfRectangle2 b) {
        return areEqual(a, b);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfRectangle2 && areEqual(this, (PdfRectangle2) other);
    }

    @Override
    public int hashCode() {
        return ((Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y)) * 31
                + Float.floatToIntBits(width)) * 31 + Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }
}
