/*
 * Orders ItemState objects by their owners' getLeft values through FloatUtils.compareFloats; the
 * public constructor ignores its argument.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class KeyComparator implements Comparator {
    private KeyComparator() {

    }

    public KeyComparator(EmptyMarker11 marker) {
        this();
    }

    @Override
    public int compare(Object o1, Object o2) {
        return FloatUtils.compareFloats(((ItemState) o1).getOwner().getLeft(),
                ((ItemState) o2).getOwner().getLeft());
    }
}
