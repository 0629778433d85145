package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/** An item of a content list made of other items, in order: it is laid out as a block. */
public class CompositeItem extends ContentItem {
    private final ArrayList items = new ArrayList();

    @Override
    public ItemKind getKind() {
        return ItemKind.Block;
    }

    public ArrayList getItems() {
        return items;
    }

    public void addItem(ContentItem item) {
        msArrayList.add(items, item);
    }
}
