package com.spire.pdf.packages;

/**
 * Three angles read together from a content stream: a rotation about the x, y
 * and z axes.
 */
public class ValueHolder3 {
    private Angle x;
    private Angle y;
    private Angle z;

    public void setX(Angle x) {
        this.x = x;
    }

    public void setY(Angle y) {
        this.y = y;
    }

    public void setZ(Angle z) {
        this.z = z;
    }
}
