/*
 * Holds a float width and height, both 0 when made with no arguments, and copies them field by
 * field.
 */
package com.spire.pdf.packages;

/**
 * A size in floating-point units: a width and a height.
 */
public class SizeF2 extends CloneableBase<SizeF2> {
    private float width;
    private float height;

    public SizeF2() {
    }

    public SizeF2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public void CloneTo(SizeF2 target) {
        target.width = width;
        target.height = height;
    }

    @Override
    public SizeF2 Clone() {
        // Clone makes an empty size and lets CloneTo copy both fields into it.
        SizeF2 copy = new SizeF2();
        CloneTo(copy);
        return copy;
    }
}
