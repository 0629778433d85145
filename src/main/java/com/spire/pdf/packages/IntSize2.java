package com.spire.pdf.packages;

/**
 * Represents a size (width/height) using integral values.
 */
@Marker
public class IntSize2 extends CloneableBase<IntSize2> {
    public static final String TO_STRING_FORMAT = "{{Width={0}, Height={1}}}";
    private static final IntSize2 EMPTY = new IntSize2();
    private int width;
    private int height;

    public IntSize2() {
    }

    public IntSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public IntSize2(IntPoint4 pt) {
        this.width = pt.getX();
        this.height = pt.getY();
    }

    /**
     * Converts a floating point size to an integral size by rounding each component.
     */
    public static IntSize2 fromFloatSize(SizeF2 size) {
        return new IntSize2(
                (int) PdfMath.roundHalfEven(size.getWidth()),
                (int) PdfMath.roundHalfEven(size.getHeight()));
    }

    /**
     * Adds two sizes component-wise.
     */
    public static IntSize2 add(IntSize2 a, IntSize2 b) {
        return new IntSize2(a.getWidth() + b.getWidth(), a.getHeight() + b.getHeight());
    }

    /**
     * Subtracts two sizes component-wise.
     */
    public static IntSize2 subtract(IntSize2 a, IntSize2 b) {
        return new IntSize2(a.getWidth() - b.getWidth(), a.getHeight() - b.getHeight());
    }

    /**
     * Compares two sizes for equality (component-wise).
     */
    public static boolean isEqual(IntSize2 a, IntSize2 b) {
        return a.equals(b);
    }

    /**
     * Converts a floating point size to an integral size by applying the
     * ceiling function to each component.
     */
    public static IntSize2 fromFloatRounded(SizeF2 size) {
        return new IntSize2(
                (int) PdfMath.ceil(size.getWidth()),
                (int) PdfMath.ceil(size.getHeight()));
    }

    /**
     * Converts a floating point size to an integral size by simply
     * truncating the fractional components.
     */
    public static IntSize2 fromFloatTruncated(SizeF2 value) {
        return new IntSize2((int) value.getWidth(), (int) value.getHeight());
    }

    /**
     * Converts the supplied integer size to a floating point size.
     */
    public static SizeF2 toFloatSize(IntSize2 value) {
        return new SizeF2(value.getWidth(), value.getHeight());
    }

    /**
     * Returns the shared empty instance.
     */
    public static IntSize2 empty() {
        return EMPTY;
    }

    /**
     * Returns the sum of the supplied values.
     */
    public static IntSize2 sum(IntSize2 a, IntSize2 b) {
        return add(a.Clone(), b.Clone());
    }

    /**
     * Returns the difference between the supplied values.
     */
    public static IntSize2 difference(IntSize2 a, IntSize2 b) {
        return subtract(a.Clone(), b.Clone());
    }

    /**
     * Logical negation of the equality predicate.
     */
    public static boolean notEquals(IntSize2 a, IntSize2 b) {
        return !valuesEqual(a, b);
    }

    /**
     * Underlying predicate implementation for equality.
     */
    public static boolean valuesEqual(IntSize2 a, IntSize2 b) {
        return a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight();
    }

    /**
     * Converts the supplied size to a point-like structure
     * (components copied verbatim).
     */
    public static IntPoint4 toPointValue(IntSize2 size) {
        return new IntPoint4(size.getWidth(), size.getHeight());
    }

    @Override
    public void CloneTo(IntSize2 clone) {
        clone.width = this.width;
        clone.height = this.height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public IntSize2 Clone() {
        IntSize2 other = new IntSize2();
        CloneTo(other);
        return other;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        boolean flag = false;
        if (obj instanceof IntSize2) {
            IntSize2 other = ((IntSize2) obj).Clone();
            flag = other.width == this.width && other.height == this.height;
        }
        return flag;
    }

    @Override
    public int hashCode() {
        return width ^ height;
    }

    @Override
    public String toString() {
        return StringUtils2.format(
                CultureInfo.getSystemUICulture(), TO_STRING_FORMAT,
                width, height);
    }

    /**
     * Returns true if both width and height are 0.
     */
    public boolean isEmpty() {
        return width == 0 && height == 0;
    }
}
