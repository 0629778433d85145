package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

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
}
