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

}
