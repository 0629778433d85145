package com.spire.pdf.packages;

/**
 * A rectangle of whole device units: its location (x, y) and its size (width, height).
 */
public class Rectangle3 {
    public static final Rectangle3 EMPTY = new Rectangle3();

    private int x;
    private int y;
    private int width;
    private int height;

    public Rectangle3() {
    }

    public Rectangle3(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle3(IntPoint3 location, Dimensions size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public static Rectangle3 fromIntRect(IntRect rect) {
        return new Rectangle3(rect.x, rect.y, rect.width, rect.height);
    }

    public static Rectangle3 valueOf(IntRect rect) {
        return fromIntRect(rect);
    }

    public static IntRect toIntRect(Rectangle3 rect) {
        return new IntRect(rect.x, rect.y, rect.width, rect.height);
    }

    /** The smallest whole-number rectangle that holds a float rectangle. */
    public static Rectangle3 fromBounds(RectF2 bounds) {
        return fromLTRB((int) Math.floor(bounds.getLeft()), (int) Math.floor(bounds.getTop()),
                (int) Math.ceil(bounds.getRight()), (int) Math.ceil(bounds.getBottom()));
    }

    /** The rectangle as a shape that paths and clip areas can take in. */
    public GraphicsCanvas getNative() {
        return new ShadingRef(toIntRect(this));
    }

    public static Rectangle3 of(int x, int y, int width, int height) {
        return new Rectangle3(x, y, width, height);
    }

    /**
     * Returns the rectangle between the given edges.
     */
    public static Rectangle3 fromEdges(int left, int top, int right, int bottom) {
        return new Rectangle3(left, top, right - left, bottom - top);
    }

    public static Rectangle3 fromLTRB(int left, int top, int right, int bottom) {
        return fromEdges(left, top, right, bottom);
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public Dimensions getSize() {
        return new Dimensions(width, height);
    }

    public int getLeft() {
        return x;
    }

    public int getTop() {
        return y;
    }

    public int getRight() {
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }

    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }

    /**
     * Tells whether a point lies inside this rectangle (its right and bottom edges excluded).
     */
    public boolean containsPoint(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    /**
     * Tells whether another rectangle lies wholly inside this one.
     */
    public boolean containsRect(Rectangle3 rect) {
        return rect.x >= x && rect.x + rect.width <= x + width
                && rect.y >= y && rect.y + rect.height <= y + height;
    }

    public Rectangle3 Clone() {
        return new Rectangle3(x, y, width, height);
    }

    public Rectangle3 copy() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Rectangle3)) {
            return false;
        }
        Rectangle3 other = (Rectangle3) obj;
        return x == other.x && y == other.y && width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }

    /** Makes this rectangle the part it shares with the other one; empty where they do not overlap. */
    public void excludeRect(Rectangle3 other) {
        int left = Math.max(getLeft(), other.getLeft());
        int top = Math.max(getTop(), other.getTop());
        int right = Math.min(getRight(), other.getRight());
        int bottom = Math.min(getBottom(), other.getBottom());
        if (right >= left && bottom >= top) {
            this.x = left;
            this.y = top;
            this.width = right - left;
            this.height = bottom - top;
        } else {
            this.x = 0;
            this.y = 0;
            this.width = 0;
            this.height = 0;
        }
    }
}
