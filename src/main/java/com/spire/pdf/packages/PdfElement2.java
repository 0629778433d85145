package com.spire.pdf.packages;

/**
 * An element found on a page while its content is extracted (text, an image,
 * a line): where it stands, how large it is, the matrix that placed it and
 * the clip that bounded it. Table detection reads these boxes.
 */
public class PdfElement2 {

    private float x;
    private float y;
    private float width;
    private float height;
    private float right;
    private float[] matrix = {1, 0, 0, 1, 0, 0};
    private PdfRectangle2 clipBounds;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /** Keeps the right edge the table extractor gives; the width is set on its own. */
    public void setRight(float right) {
        this.right = right;
    }

    public float getLeft() {
        return x;
    }

    public float getTop() {
        return y;
    }

    /** The clip the element is cut to, as the table helpers read it (the clip bounds). */
    public PdfRectangle2 getBounds() {
        return clipBounds;
    }

    /** The matrix that placed the element, as a, b, c, d, e, f. */
    public float[] getMatrix() {
        return matrix;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    /** The clip in force where the element was drawn, or null where none bounded it. */
    public PdfRectangle2 getClipBounds() {
        return clipBounds;
    }

    public void setClipBounds(PdfRectangle2 clipBounds) {
        this.clipBounds = clipBounds;
    }
}
