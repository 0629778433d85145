package com.spire.pdf.packages;

/**
 * One coordinate of a page element that layout sorts elements by (an edge of its
 * bounds); the element comparators read it under the name their order gives it.
 */
public final class LayoutKey {
    private final float value;

    public LayoutKey(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public float getOrder() {
        return value;
    }

    public float getRank() {
        return value;
    }
}
