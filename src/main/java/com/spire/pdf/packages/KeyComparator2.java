package com.spire.pdf.packages;

import java.util.Comparator;

public class KeyComparator2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return FloatUtils.compareFloats(((ItemState) o1).getOwner().getKey(), ((ItemState) o2).getOwner().getKey());
    }

    private KeyComparator2() {
    }

    public KeyComparator2(KeyComparatorAccess access) {
        this();
    }
}
