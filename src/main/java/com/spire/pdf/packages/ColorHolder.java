package com.spire.pdf.packages;

/**
 * Holds one colour; a shared holder is marked as not modifiable.
 */
public class ColorHolder {

    private Color3 color;
    public boolean modifiable = true;

    public ColorHolder(Color3 color) {
        this.color = color;
    }

    public Color3 getColor() {
        return this.color;
    }

    public void setColor(Color3 color) {
        if (!this.modifiable) {
            throw new IllegalStateException();
        }
        this.color = color;
    }
}
