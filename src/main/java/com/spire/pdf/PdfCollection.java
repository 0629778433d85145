package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

/**
 * The base of the library's collections (fields, layers, stamps, list items ...): the items,
 * in order, that each collection adds, finds and removes in its own way.
 */
public class PdfCollection implements IEnumerable {

    private final ItemList list = new ItemList();

    /** The items themselves: changes to it change the collection. */
    public ItemList getList() {
        return list;
    }

    public int getCount() {
        return list.size();
    }

    /** The items, in order. */
    @Override
    public IEnumerator iterator() {
        return list.iterator();
    }

    /** The item list: removeItem takes an item, or the index that the collections' removeAt passes. */
    public static class ItemList extends List {
        public void removeItem(int index) {
            removeAt(index);
        }
    }
}
