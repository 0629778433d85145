/*
 * Iterates the segment offsets of a RunList by index. hasNext allows index to equal getCount(), so
 * a count of 3 yields the offsets for indexes 0, 1, 2 and 3. remove is unsupported.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public final class RangeIterator implements Iterator<Integer> {
    public int index;
    public final RunList source;

    private RangeIterator(RunList list) {
        source = list;
    }

    /**
     * The marker is accepted but not stored.
     */
    public RangeIterator(RunList list, AccessMarker marker) {
        this(list);
    }

    @Override
    public boolean hasNext() {
        return index <= source.getCount();
    }
    

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer next() {
        return source.getSegmentOffset(index++);
    }
}
