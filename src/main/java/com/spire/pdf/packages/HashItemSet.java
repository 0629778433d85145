package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of items kept by their hash codes and equality, in the order they were first added.
 */
public class HashItemSet implements ItemSet {
    private final Set<Object> items = new LinkedHashSet<Object>();

    public HashItemSet() {
    }

    /** A set of the items of the other one. */
    public HashItemSet(ItemSet other) {
        for (Object item : other) {
            this.items.add(item);
        }
    }

    /** Adds the item unless the set holds it; whether it was added. */
    public boolean add(Object item) {
        return this.items.add(item);
    }

    @Override
    public boolean contains(Object item) {
        return this.items.contains(item);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public void copyTo(ArrayBase2 array, int index) {
        int i = index;
        for (Object item : this.items) {
            array.setRaw(item, i++);
        }
    }

    @Override
    public Object getSyncRoot() {
        return this.items;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public IEnumerator iterator() {
        return new IEnumerator() {
            private Iterator<Object> cursor = HashItemSet.this.items.iterator();

            @Override
            public boolean hasNext() {
                return this.cursor.hasNext();
            }

            @Override
            public Object next() {
                return this.cursor.next();
            }

            @Override
            public void reset() {
                this.cursor = HashItemSet.this.items.iterator();
            }
        };
    }
}
