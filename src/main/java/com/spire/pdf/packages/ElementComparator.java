package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders element indices from the highest down, so that elements can be removed from a
 * list by index, one after another, without moving those still to be removed.
 */
public class ElementComparator implements Comparator {

    public ElementComparator(EmptyMarker4 marker) {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return Integer.compare((Integer) rhs, (Integer) lhs);
    }
}
