package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders item states by the right edge (the largest x) of their owners.
 */
public class KeyComparator2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return FloatUtils.compareFloats(((ItemState) o1).getOwner().getRight(), ((ItemState) o2).getOwner().getRight());
    }

    public KeyComparator2() {
    }
}
