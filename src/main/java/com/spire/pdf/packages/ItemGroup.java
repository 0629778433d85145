package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * Drawn items of a page taken together to be rendered as one bitmap: the
 * indices of the items and the bounds they cover. Merging one group into
 * another takes in its items and widens the bounds to cover both.
 */
public class ItemGroup {

    private final ArrayList<Object> indices = new ArrayList<Object>();
    private RectF2 bounds;

    /** A group covering the given bounds, or none until they are set. */
    public ItemGroup(RectF2 bounds) {
        this.bounds = bounds == null ? new RectF2() : bounds;
    }

    public ArrayList<Object> getIndices() {
        return indices;
    }

    public RectF2 getBounds() {
        return bounds;
    }

    public void setBounds(RectF2 bounds) {
        this.bounds = bounds;
    }

    public void merge(ItemGroup other) {
        indices.addAll(other.indices);
        if (other.bounds.isEmpty()) {
            return;
        }
        if (bounds.isEmpty()) {
            bounds = other.bounds.Clone();
            return;
        }
        bounds = RectF2.fromEdges(Math.min(bounds.getLeft(), other.bounds.getLeft()),
                Math.min(bounds.getTop(), other.bounds.getTop()),
                Math.max(bounds.getRight(), other.bounds.getRight()),
                Math.max(bounds.getBottom(), other.bounds.getBottom()));
    }
}
