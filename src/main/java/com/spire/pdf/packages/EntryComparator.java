/*
 * Orders SortableItem objects ascending by their order field, returning -1, 0 or 1; any other
 * argument type fails the cast.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

final public class EntryComparator implements Comparator {
    @Override
    public int compare(Object o, Object o2) {
        if (((SortableItem) o).order < ((SortableItem) o2).order) {
            return -1;
        }
        return ((SortableItem) o).order == ((SortableItem) o2).order ? 0 : 1;
    }
}
