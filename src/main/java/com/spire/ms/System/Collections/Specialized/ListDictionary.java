package com.spire.ms.System.Collections.Specialized;

import com.spire.pdf.packages.MapHashtable;

import java.util.LinkedHashMap;

/**
 * A small dictionary, as the .NET ListDictionary keeps one: its entries stay in the order they
 * were added, and adding a key it already holds is refused.
 */
public class ListDictionary extends MapHashtable {

    public ListDictionary() {
        super(new LinkedHashMap());
    }

    @Override
    public void addItem(Object key, Object value) {
        if (containsKey(key)) {
            throw new IllegalArgumentException(String.valueOf(key));
        }
        super.addItem(key, value);
    }
}
