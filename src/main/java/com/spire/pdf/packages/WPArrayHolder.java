package com.spire.pdf.packages;

/**
 * The precomputed odd multiples of a point of a binary curve for window NAF multiplication,
 * kept with the point by its curve.
 */
public class WPArrayHolder implements PrecomputedInfo {

    private CurvePoint[] items;

    public CurvePoint[] getItems() {
        return this.items;
    }

    public void setItems(CurvePoint[] items) {
        this.items = items;
    }
}
