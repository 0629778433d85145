package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/** A simple item of a wrapped item list, with the location of the list it stands in. */
public class SimpleItemAdapter implements ItemContainer {
    private final SimpleItem item;
    private final ItemLocation location;

    public SimpleItemAdapter(SimpleItem item, ItemLocation location) {
        this.item = item;
        this.location = location;
    }

    @Override
    public ArrayList getItems() {
        ArrayList items = new ArrayList();
        msArrayList.add(items, item);
        return items;
    }
}
