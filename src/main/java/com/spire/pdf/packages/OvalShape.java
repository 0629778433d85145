/*
 * Keeps an ellipse's framing rectangle as four floats. The double setter narrows its input to
 * float, and the getters widen it back, so values pass through float precision. isEmpty and
 * getClipPath both read the same four fields.
 */
package com.spire.pdf.packages;

/**
 * An ellipse given by the rectangle that frames it, in single precision (the float form of the
 * ellipse shape; {@link RectangleF} is the double form).
 */
public class OvalShape extends EllipseShape {
    public float x;
    public float y;
    public float width;
    public float height;

    public OvalShape() {
    }

    public OvalShape(float x, float y, float width, float height) {
        this.setFrame(x, y, width, height);
    }

    public void setFrame(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void setFrame(double x, double y, double width, double height) {
        // Narrowing to float loses precision: setting x to 0.1 makes getX return
        // 0.10000000149011612, not 0.1.
        this.x = (float) x;
        this.y = (float) y;
        this.width = (float) width;
        this.height = (float) height;
    }

    @Override
    public double getX() {
        return this.x;
    }

    @Override
    public double getY() {
        return this.y;
    }

    @Override
    public double getWidth() {
        return this.width;
    }

    @Override
    public double getHeight() {
        return this.height;
    }

    @Override
    public boolean isEmpty() {
        // Zero or negative sizes count as empty, but a NaN width or height fails both comparisons,
        // so it does not.
        return this.width <= 0.0F || this.height <= 0.0F;
    }

    @Override
    public ClipBounds getClipPath() {
        // The clip path is the framing rectangle itself, not the curved outline.
        return new FloatRectangle(this.x, this.y, this.width, this.height);
    }
}
