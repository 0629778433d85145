package com.spire.pdf.packages;

final public class FloatPoint {

    public float x;

    public float y;

    public FloatPoint() {

    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

}
