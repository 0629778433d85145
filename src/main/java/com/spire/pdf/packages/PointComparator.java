package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders the points of a chart axis: by the comparator it is given, or, given none, by the
 * points' own order (their values).
 */
public class PointComparator implements Comparator {

    private final Comparator inner;

    public PointComparator(Comparator inner) {
        this.inner = inner;
    }

    @Override
    public int compare(Object first, Object second) {
        return inner != null ? inner.compare(first, second) : ((Comparable) first).compareTo(second);
    }
}
