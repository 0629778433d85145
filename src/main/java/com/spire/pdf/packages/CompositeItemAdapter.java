package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/** A composite item of a wrapped item list, with the location of the list it stands in. */
public class CompositeItemAdapter implements ItemContainer {
    private final CompositeItem item;
    private final ItemLocation location;

    public CompositeItemAdapter(CompositeItem item, ItemLocation location) {
        this.item = item;
        this.location = location;
    }

    /** The items the composite item is made of. */
    @Override
    public ArrayList getItems() {
        return item.getItems();
    }
}
