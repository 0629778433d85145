/*
 * Four integer insets, stored as x (left), y (top), width (right) and height (bottom) as the
 * constructor and the named setters map them. They shrink a rectangle and are compared by value.
 */
package com.spire.pdf.packages;

public class PageMargins {
    private int height = 45720;
    private int x = 91440;
    private int width = 91440;
    private int y = 45720;

    public PageMargins() {
    }

    public PageMargins(int left, int top, int width, int height) {
        this.height = height;
        this.x = left;
        this.width = width;
        this.y = top;
    }

    public void setX(int x) {
        this.x = x;
    }

    /**
     * Moves each edge inward by its inset: insets 10, 5, 10, 5 turn (0, 0, 100, 50) into (10, 5,
     * 90, 45). Insets wider than the rect put right before left.
     */
    public PdfRectangle2 applyInsets(PdfRectangle2 r) {
        return PdfRectangle2.fromEdges(r.getLeft() + getX(), r.getTop() + getY(), r.getRight() - getWidth(), r.getBottom() - getHeight());
    }

    public void setHeight(int i) {
        this.height = i;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean sameBounds(PageMargins bounds) {
        // Null gives false and the same instance gives true; otherwise all four insets must match.
        return (!ObjectUtils.referenceEquals(null, bounds) && (ObjectUtils.referenceEquals(this, bounds) || (bounds.height == this.height && bounds.x == this.x && bounds.width == this.width && bounds.y == this.y)));
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        // Exact class check, so a subclass instance never equals a PageMargins.
        return obj.getClass() == PageMargins.class ? sameBounds((PageMargins) obj) : false;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, with multiplier 397; int overflow
        // wraps.
        return (((((this.height * 397) ^ this.x) * 397) ^ this.width) * 397) ^ this.y;
    }

    public int getY() {
        return this.y;
    }

    public void setY(int i) {
        this.y = i;
    }

    public int getX() {
        return this.x;
    }

    /** The space above: the top inset. */
    public void setSpacingBefore(int value) {
        setY(value);
    }

    /** The space below: the bottom inset. */
    public void setSpacingAfter(int value) {
        setHeight(value);
    }

    /** The left inset. */
    public void setIndentLeft(int value) {
        setX(value);
    }

    /** The right inset. */
    public void setIndentRight(int value) {
        setWidth(value);
    }
}
