package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Wrapper around a Collection
 */
public class CollectionWrapper implements CloneableCollection {
    private Collection items;
    /**
     * Constructor (must have a collection)
     *
     * @param items the initial items to use.
     */
    public CollectionWrapper(Collection items) {
        if (items == null) throw new NullPointerException(MessageText2.decodeString(""));
        this.items = items;
    }

    /**
     * Returns a copy of the items
     *
     * @return the copied items.
     */
    public Collection copyItems() {
        return new ArrayList(items);
    }

    @Override
    public Object clone() {
        return new CollectionWrapper(items);
    }

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append(NameDecoderB.decodeString(""));
        result.append(new StringBuilder().insert(0, MessageText2.decodeString("")).append(items).append("\n").toString());
        result.append("");

        return result.toString();
    }
}
