/*
 * Stores a rectangle as four public doubles that callers may also set directly. The getters read
 * the fields, and getClipPath returns a new DoubleRect with the same values on each call.
 */
package com.spire.pdf.packages;

public class RectangleF extends EllipseShape {
    public double x;
    public double y;
    public double width;
    public double height;

    public RectangleF() {
    }

    /**
     * Goes through setFrame, so a subclass that overrides setFrame also takes part in
     * construction.
     */
    public RectangleF(double x, double y, double width, double height) {
        this.setFrame(x, y, width, height);
    }

    @Override
    public double getHeight() {
        return this.height;
    }

    @Override
    public ClipBounds getClipPath() {
        return new DoubleRect(this.x, this.y, this.width, this.height);
    }

    @Override
    public double getX() {
        return this.x;
    }

    @Override
    public double getWidth() {
        return this.width;
    }

    @Override
    public double getY() {
        return this.y;
    }

    /**
     * Zero or negative width or height counts as empty, e.g. width 5 and height 0. A NaN size does
     * not, since comparisons with NaN are false.
     */
    @Override
    public boolean isEmpty() {
        return this.width <= 0.0D || this.height <= 0.0D;
    }

    @Override
    public void setFrame(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
