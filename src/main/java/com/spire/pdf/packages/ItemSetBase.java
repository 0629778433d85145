/*
 * Abstract base that holds a segment array, a count and one boolean flag per counted item, all in
 * public fields; subclasses supply how a single item is processed and matched against a position.
 */
package com.spire.pdf.packages;

public abstract class ItemSetBase {

    public SegmentSpec[] items;
    public int itemCount;
    public boolean dirty;
    public boolean[] flags;

    public ItemSetBase(SegmentSpec[] segments, int size) {
        this.items = segments;
        itemCount = size;
        flags = new boolean[size];
    }

    public void clearFlags() {
        for (int i = 0; i < itemCount; i++) {
            flags[i] = false;
        }
    }

    public abstract void processItem(QuadTreeNode node, int segmentIndex, int index);

    public abstract boolean matchItem(IntBitmap pos, QuadTreeNode node, int segmentIndex, int index);

    public SegmentSpec[] getItems() {
        return items;
    }
}
