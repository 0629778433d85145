package com.spire.pdf.packages;

/**
 * A simple item as a reader of wrapped items takes it: the item, placed at the location its list
 * was wrapped for.
 */
public class SimpleItemAdapter {
    private final SimpleItem item;
    private final ItemLocation location;

    public SimpleItemAdapter(SimpleItem item, ItemLocation location) {
        this.item = item;
        this.location = location;
    }
}
