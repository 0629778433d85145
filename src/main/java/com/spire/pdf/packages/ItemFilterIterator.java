/*
 * Walks an item source by index and returns each item in order. When a filter is set, it returns
 * only items whose startA, startB, endA and endB the filter matches. hasNext moves the shared
 * position forward to the next match without consuming it. next then returns that item and steps
 * past it, so repeated hasNext calls are harmless. The source size is read again on every step
 * rather than fixed at creation.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ItemFilterIterator implements Iterator<Item> {
    private ItemFilter filter;
    private int position;
    public final ItemSource2 source;

    private ItemFilterIterator(ItemSource2 itemSource2) {
        this.filter = null;
        this.position = 0;
        this.source = itemSource2;
    }

    private ItemFilterIterator(ItemSource2 itemSource2, ItemFilter itemFilter) {
        this.filter = null;
        this.position = 0;
        this.source = itemSource2;
        this.filter = itemFilter;
    }

    public ItemFilterIterator(ItemSource2 source, ItemFilter filter, QuadRangeFilter prioritizedFilter) {
        this(source, filter);
    }

    public ItemFilterIterator(ItemSource2 source, QuadRangeFilter prioritizedFilter) {
        this(source);
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        if (this.filter == null) {
            // Without a filter, every item below the current size is returned, and hasNext never
            // moves the position.
            return this.position < this.source.size();
        }
        // Skip items the filter rejects, leaving the position on the next match.
        while (this.position < this.source.size()) {
            if (this.filter.matches(this.source.getStartA(this.position), this.source.getStartB(this.position), this.source.getEndA(this.position), this.source.getEndB(this.position))) {
                return true;
            }
            this.position++;
        }
        return false;
    }

    @Override // java.util.Iterator
    public void remove() {
        // Items cannot be removed through this iterator.
        throw new UnsupportedOperationException(IteratorMessages.decode(""));
    }

    @Override // java.util.Iterator
    public Item next() {
        // hasNext must run first, because with a filter it is what puts the position on the
        // matching item.
        if (hasNext()) {
            ItemSource2 itemSource2 = this.source;
            int index = this.position;
            // The position moves one past the returned item, so the next scan starts after it.
            this.position = index + 1;
            return itemSource2.get(index);
        }
        throw new NoSuchElementException();
    }
}
