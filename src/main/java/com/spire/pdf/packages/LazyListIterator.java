package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a lazily read list by index, reading each item from the list's source as it is reached.
 */
public class LazyListIterator<T extends WritableRecord> implements Iterator<T> {
    private final LazyIndexedList<T> list;
    private int index;

    public LazyListIterator(LazyIndexedList<T> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.index++);
    }
}
