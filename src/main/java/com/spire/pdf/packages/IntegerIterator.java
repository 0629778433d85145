/*
 * Base for iterators over Integer values. Subclasses supply hasNext and nextValue. The final next
 * calls nextValue only after hasNext returns true and throws NoSuchElementException otherwise.
 * remove always throws UnsupportedOperationException.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IntegerIterator implements Iterator<Integer> {
    public abstract Integer nextValue();

    @Override
    public final void remove() {
        throw new UnsupportedOperationException(CausedException.decrypt(""));
    }

    @Override
    public final Integer next() {
        if (this.hasNext()) {
            Integer n = this.nextValue();
            return n;
        } else {
            throw new NoSuchElementException();
        }
    }
}
