package com.spire.pdf.packages;

/**
 * What a layout hands to the children it lays out: the scale that undoes the viewport's scaling
 * of the parent (1 where the layout is not scaled), as the matrix each child is drawn with.
 * It also holds the way back to hidden strings, which stay hidden.
 */
public final class LayoutState {
    public int[] widths;
    public int count;
    public int rows;
    public int columns;
    public int flags;
    public long offset;
    public LongWrapper owner;
    private float scaleX = 1;
    private float scaleY = 1;

    public LayoutState() {
    }

    public LayoutState(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** The matrix a child draw item takes. */
    public AffineMatrix8 getValue() {
        return new AffineMatrix8(scaleX, 0, 0, scaleY, 0, 0);
    }

    /** The matrix the laid-out tree takes. */
    public AffineMatrix8 getResult() {
        return getValue();
    }

    /** The matrix an image nested in a child takes. */
    public AffineMatrix8 getOffset() {
        return getValue();
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String format(String value) {
        return value;
    }
}
