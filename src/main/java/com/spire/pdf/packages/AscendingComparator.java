package com.spire.pdf.packages;

import java.util.Comparator;

/** Orders {@link SortableItem}s by ascending weight; equal weights compare as 0. */
final public class AscendingComparator implements Comparator {
    @Override
    public int compare(Object o, Object o2) {
        return Integer.compare(((SortableItem) o).weight, ((SortableItem) o2).weight);
    }
}
