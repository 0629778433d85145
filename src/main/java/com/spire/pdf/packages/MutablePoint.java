/*
 * Mutable 2D point that implements FontRenderer. Its coordinates can be shifted by offsets,
 * replaced through setters, or mapped through an AffineMatrix7. copy and deepClone each create a
 * new point with the same coordinates, but the stored hints are not carried over to the copy.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

public class MutablePoint implements FontRenderer {
    private double x;
    private double y;
    private HintCollection hints;

    public MutablePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public FontRenderer copy() {
        return new MutablePoint(this.x, this.y);
    }

    @Override
    public void setLocation(double dx, double dy) {
        this.x += dx;
        this.y += dy;
    }

    public double getX() {
        return this.x;
    }

    @Override
    public void setTextStyle(AffineMatrix7 engine) {
        // The one-element arrays act as out-parameters for transformPoint. The old x and y are
        // passed by value, so the transform reads the point as it was before the results are
        // copied back.
        double[] newX = new double[]{this.x};
        double[] newY = new double[]{this.y};
        engine.transformPoint(this.x, this.y, newX, newY);
        this.x = newX[0];
        this.y = newY[0];
    }

    public double getY() {
        return this.y;
    }

    @Override
    public Object deepClone() {
        return new MutablePoint(this.x, this.y);
    }

    @Override
    public HintCollection getHints() {
        return this.hints;
    }

    public void setY(double y) {
        this.y = y;
    }

    @Override
    public void setHints(HintCollection hints) {
        this.hints = hints;
    }

    public void setX(double x) {
        this.x = x;
    }
}
