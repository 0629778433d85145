package com.spire.pdf.packages;

/**
 * Three numbers read together from a content stream: a colour's three
 * components or an offset vector's x, y and z.
 */
public class Triplet {
    private double x;
    private double y;
    private double z;

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }
}
