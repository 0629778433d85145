package com.spire.pdf.packages;

public class AffineMatrix {
    private float shearY;
    private float translateY;
    private float shearX;
    private float translateX;
    private float scaleX;
    private float scaleY;

    public AffineMatrix() {
        setScaleX(1);
        setShearY(0);
        setShearX(0);
        setScaleY(1);
        setTranslateX(0);
        setTranslateY(0);
    }

    public float getTranslateY() {
        return translateY;
    }

    public void setShearY(float value) {
        shearY = value;
    }

    public float getShearY() {
        return shearY;
    }

    public void setScaleY(float value) {
        scaleY = value;
    }

    public float getTranslateX() {
        return translateX;
    }

    public void setScaleX(float value) {
        scaleX = value;
    }

    public void setTranslateY(float value) {
        translateY = value;
    }

    public void setTranslateX(float value) {
        translateX = value;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getShearX() {
        return shearX;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setShearX(float value) {
        shearX = value;
    }
}
