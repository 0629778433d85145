package com.spire.pdf.packages;

/**
 * One stop of a colour gradient: a colour and where along the gradient it
 * stands, from 0 to 1.
 */
public class ColorStop {

    private Color3 color;
    private float position;

    /** A transparent stop at the start, to be filled in. */
    public ColorStop() {
        this(Color3.EMPTY, 0f);
    }

    public ColorStop(ColorValue color, float position) {
        this.color = new Color3(color.toArgb());
        this.position = position;
    }

    public Color3 getColor() {
        return this.color;
    }

    public void setColor(Color3 color) {
        this.color = color;
    }

    public float getPosition() {
        return this.position;
    }

    public void setOffset(float position) {
        this.position = position;
    }
}
