/*
 * Stores an integer rectangle by its four edges and converts it to and from the Rectangle3 and
 * PdfRectangle2 forms. Width and height are differences of opposite edges, so left 10 and right 30
 * give a width of 20, and a right edge that lies left of the left edge gives a negative width.
 */
package com.spire.pdf.packages;

/**
 * Rectangle stored as its four edges.
 */
public final class PdfRectangle3 {

    /** Left edge. */
    public int left;

    /** Top edge. */
    public int top;

    /** Right edge. */
    public int right;

    /** Bottom edge. */
    public int bottom;

    /** Origin with zero extent. */
    public PdfRectangle3() {}

    public PdfRectangle3(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Each edge is copied through the source's getters into primitive fields, so later changes to
     * the source do not reach the result.
     */
    public static PdfRectangle3 fromRect(Rectangle3 rectangle) {
        PdfRectangle3 result = new PdfRectangle3();
        result.left = rectangle.getLeft();
        result.right = rectangle.getRight();
        result.top = rectangle.getTop();
        result.bottom = rectangle.getBottom();
        return result;
    }

    public static Rectangle3 toRect(PdfRectangle3 rect) {
        return Rectangle3.fromLTRB(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static Dimensions computeSize(PdfRectangle3 rect) {
        return new Dimensions(rect.right - rect.left, rect.bottom - rect.top);
    }

    public static PdfRectangle2 toRectangle(PdfRectangle3 rect) {
        return PdfRectangle2.fromLTRB(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Positive only when bottom exceeds top: top 5 and bottom 25 give 20.
     */
    public int getHeight() {
        return bottom - top;
    }

    public int getWidth() {
        return right - left;
    }

    public IntPoint3 getLocation() {
        return new IntPoint3(left, top);
    }

    public Dimensions getSize() {
        return new Dimensions(getWidth(), getHeight());
    }

    @Override
    public String toString() {
        return StringUtils2.format(RectangleFormats.decodeString(""), getLocation(), getSize());
    }
}
