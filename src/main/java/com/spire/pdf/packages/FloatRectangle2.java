/*
 * Immutable float rectangle tagged with BoundsConstants.RECTANGLE for its ValueBase. The four
 * values are set once in the constructor. toString formats left, top, width and height in that
 * order through the SizedFont format.
 */
package com.spire.pdf.packages;

public class FloatRectangle2 extends ValueBase {

    private float left;
    private float top;
    private float width;
    private float height;

    public FloatRectangle2(float left, float top, float width, float height) {
        super(BoundsConstants.RECTANGLE);
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public float getLeft() {
        return this.left;
    }

    public float getWidth() {
        return this.width;
    }

    public float getTop() {
        return this.top;
    }

    public float getHeight() {
        return this.height;
    }

    @Override
    public String toString() {
        return StringUtils2.format(SizedFont.format, MessageText2.decodeString(""), getLeft(), getTop(), getWidth(), getHeight());
    }
}
