package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The base of the library's collections (fields, layers, stamps, list items ...): the items,
 * in order, that each collection adds, finds and removes in its own way.
 */
public class PdfCollection {

    private final List list = new List();

    /** The items themselves: changes to it change the collection. */
    public List getList() {
        return list;
    }

    public int getCount() {
        return list.size();
    }
}
