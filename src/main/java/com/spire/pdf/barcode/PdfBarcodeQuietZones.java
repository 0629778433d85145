/*
 * Holds four independent float margins for the sides of a barcode, each starting at zero, with
 * getters, setters, a setter for all sides at once and an equality check.
 */
package com.spire.pdf.barcode;

public final class PdfBarcodeQuietZones {

    private float left = DEFAULT_ZONE;
    private float right = DEFAULT_ZONE;
    private float top = DEFAULT_ZONE;
    private float bottom = DEFAULT_ZONE;
    public PdfBarcodeQuietZones() { }

    /**
     * Compares each side with top, so it returns true only if all four floats are exactly equal.
     */
    public boolean allEqual() {
        return top == right && top == left && top == bottom;
    }

    public float getLeftMargin() {
        return left;
    }

    public void setAll(float value) { bottom = top = right = left = value; }

    public float getLeft() { return left; }
    public void setLeft(float value) { left = value; }

    public float getRight() { return right;}
    public void setRight(float value) {right = value;}

    public float getTop() {return top;}
    public void setTop(float value) {top = value;}

    public float getBottom() { return bottom; }
    public void setBottom(float value) {bottom = value;}

    public float getLeftValue() { return left; }

    public float getRightValue() { return right; }

    public float getTopValue() { return top; }

    public float getBottomValue() { return bottom; }



    /**
     * Starting value for every side, so a new instance has no margin.
     */
    private static final float DEFAULT_ZONE = 0f;

}
