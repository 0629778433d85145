/*
 * Pairs a value with an integer weight and adds public visited, order and index fields that
 * callers set. Two Comparator instances are shared as static fields for sorting such items.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class SortableItem {
    public Object value;
    public int weight;
    public boolean visited = false;
    public int order;
    public int index;

    public SortableItem(Object value, int weight) {
        this.value = value;
        this.weight = weight;
    }

    public static final Comparator ascendingComparator = new AscendingComparator();
    public static final Comparator descendingComparator = new EntryComparator();

}
