package com.spire.pdf.packages;

/**
 * The paths of one depth of a contour chart: the tower they belong to and the group of
 * outlines drawn for it, in the order they were added.
 */
public class ContourLayer {
    private final DrawItem items;
    private int tower;

    /** A layer that draws into the given group, or into a new one when none is given. */
    public ContourLayer(DrawItem items) {
        this.items = items != null ? items : new DrawItem();
    }

    public void setTower(int tower) {
        this.tower = tower;
    }

    /** Adds an outline to the layer. */
    public void add(DrawItem path) {
        this.items.add(path);
    }

    /** The group of the layer's outlines. */
    public DrawItem getItems() {
        return this.items;
    }
}
