package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders item states by the key of their owners, as floats.
 */
public class KeyComparator2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return FloatUtils.compareFloats(((ItemState) o1).getOwner().getKey(), ((ItemState) o2).getOwner().getKey());
    }

    public KeyComparator2() {
    }
}
