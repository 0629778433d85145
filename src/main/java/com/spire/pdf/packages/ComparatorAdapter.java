/*
 * Lets an AsyncComparator serve wherever a java.util.Comparator is expected, by forwarding each
 * compare call to compareValues.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class ComparatorAdapter<T> implements Comparator<T> {
    private final AsyncComparator<T> comparer;

    public ComparatorAdapter(final AsyncComparator<T> asyncComparer) {
        comparer = asyncComparer;
    }

    @Override
    public int compare(final T object1, final T object2) {
        return comparer.compareValues(object1, object2);
    }
}
