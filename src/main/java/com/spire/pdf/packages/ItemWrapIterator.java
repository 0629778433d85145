/*
 * Read-only iterator that walks the RangeEntry items of a RangeSourceCollection and turns each one
 * into an AbstractRangeSource through RangeSourceCollection.toRangeSource.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ItemWrapIterator implements Iterator {
    private final Iterator<RangeEntry> inner;
    public final RangeSourceCollection collection;

    public ItemWrapIterator(final RangeSourceCollection collection) {
        this.collection = collection;
        // The entry iterator is taken once, here, from what getEntries returns at construction.
        this.inner = RangeSourceCollection.getEntries(collection).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.inner.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public AbstractRangeSource next() {
        // Checks first, so running past the end always gives NoSuchElementException.
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        return RangeSourceCollection.toRangeSource(this.collection, this.inner.next());
    }
}
