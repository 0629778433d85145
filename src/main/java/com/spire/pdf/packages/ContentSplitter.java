package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * Splits the items of a container into the items that are grouped one by one: a composite item
 * gives the items it is made of, in order, each split the same way.
 */
public final class ContentSplitter {
    private ContentSplitter() {
    }

    public static ArrayList split(ItemContainer container) {
        ArrayList result = new ArrayList();
        addItems(container.getItems(), result);
        return result;
    }

    private static void addItems(ArrayList items, ArrayList result) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof CompositeItem) {
                addItems(((CompositeItem) item).getItems(), result);
            } else {
                msArrayList.add(result, item);
            }
        }
    }
}
