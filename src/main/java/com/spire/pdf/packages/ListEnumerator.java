/*
 * Adapts an Iterable to the IEnumerator calls: hasNext and next go straight to a Java iterator,
 * and reset takes a fresh iterator from the kept Iterable so the walk starts over.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

/** Walks a Java list (or any collection) as an enumerator. */
public class ListEnumerator implements IEnumerator {
    private final Iterable items;
    private Iterator iterator;

    public ListEnumerator(Iterable items) {
        this.items = items;
        this.iterator = items.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public void reset() {
        iterator = items.iterator();
    }
}
