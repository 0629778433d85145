package com.spire.pdf.packages;

public class ImageSettings {
    private int width = 100;
    private int height = 100;
    private int opacity = 30;
    private int tilt = 15;
    private int rotation = 20;
    private boolean visible;
    private boolean rotationSet;

    public void setWidth(int value) {
        if (value >= 20 && value <= 2000) {
            width = value;
        }
    }

    public int getWidth() {
        return width;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public void setHeight(int value) {
        if (value >= 5 && value <= 500) {
            height = value;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isRotationSet() {
        return rotationSet;
    }

    public int getTilt() {
        return tilt;
    }

    public int getHeight() {
        return height;
    }

    public void setTilt(int value) {
        if (value >= -90 && value <= 90) {
            tilt = value;
        }
    }

    public void setRotation(int value) {
        rotationSet = true;
        if (value >= 0 && value <= 360) {
            this.rotation = value;
        }
    }

    public int getRotation() {
        return rotation;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int value) {
        if (value >= 0 && value <= 100) {
            opacity = value;
        }
    }
}
