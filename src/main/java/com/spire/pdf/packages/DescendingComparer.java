/*
 * Reverses IntegerHelper.compareInts on the two items' sort values by negating its result;
 * non-Sortable arguments make the cast throw.
 */
package com.spire.pdf.packages;

public class DescendingComparer extends AsyncComparator {

    public final SignalEvent sortKey;

    public DescendingComparer(SignalEvent sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public int compareValues(Object o1, Object o2) {
        return IntegerHelper.compareInts(((Sortable) o1).getSortValue(), ((Sortable) o2).getSortValue()) * -1;
    }
}
