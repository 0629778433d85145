package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The values of an {@link IntObjectMap}, in slot order, as a view that reads the map each time it
 * is walked.
 */
public class IntObjectMapEntries implements Iterable<Object> {
    private final IntObjectMap map;

    public IntObjectMapEntries(IntObjectMap map) {
        this.map = map;
    }

    @Override
    public Iterator<Object> iterator() {
        final IntObjectMapIterator entries = map.entryIterator();
        return new Iterator<Object>() {
            private Boolean hasNext;

            @Override
            public boolean hasNext() {
                if (hasNext == null) {
                    hasNext = entries.moveNext();
                }
                return hasNext;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                hasNext = null;
                return entries.getValue();
            }
        };
    }
}
