/*
 * Gives a read-only list: subclasses supply the reading members, get_Item forwards to getItem, and
 * each of the six members that would change the list throws UnsupportedOperationException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

/**
 * A list that can be read and not changed: a subclass gives the reading, and every change is
 * refused.
 */
public abstract class ReadOnlyCollection implements IList {

    /**
     * Subclasses answer index reads here; get_Item passes the index on unchecked, so range rules
     * are theirs.
     */
    public abstract Object getItem(int index);

    @Override
    public Object get_Item(int index) {
        return getItem(index);
    }

    @Override
    public abstract boolean contains(Object value);

    @Override
    public abstract int indexOf(Object value);

    @Override
    public abstract boolean isFixedSize();

    /**
     * This is always true here, while isFixedSize is left to each subclass to answer.
     */
    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public abstract int size();

    @Override
    public abstract void copyTo(ArrayBase2 array, int index);

    @Override
    public abstract Object getSyncRoot();

    @Override
    public abstract boolean isSynchronized();

    @Override
    public abstract IEnumerator iterator();

    /**
     * Throws without touching any state, as do the five change methods after it, so addItem never
     * returns an index.
     */
    @Override
    public int addItem(Object value) {
        throw new UnsupportedOperationException("The list is read-only.");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("The list is read-only.");
    }

    @Override
    public void set_Item(int index, Object value) {
        throw new UnsupportedOperationException("The list is read-only.");
    }

    @Override
    public void insertItem(int index, Object value) {
        throw new UnsupportedOperationException("The list is read-only.");
    }

    @Override
    public void removeItem(Object value) {
        throw new UnsupportedOperationException("The list is read-only.");
    }

    @Override
    public void removeAt(int index) {
        throw new UnsupportedOperationException("The list is read-only.");
    }
}
