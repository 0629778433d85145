package com.spire.ms.System.Collections;

import com.spire.pdf.packages.ArrayBase2;

import java.util.Iterator;

/**
 * The base of typed read-only collections: a subclass fills the inner list, and callers can
 * count, walk and copy the items but not change them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ReadOnlyCollectionBase implements ICollection {

    private final ArrayList innerList = new ArrayList();

    /** The list that holds the items. */
    protected ArrayList getInnerList() {
        return innerList;
    }

    @Override
    public int size() {
        return innerList.size();
    }

    @Override
    public void copyTo(ArrayBase2 array, int index) {
        innerList.copyTo(array, index);
    }

    @Override
    public Object getSyncRoot() {
        return innerList;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public IEnumerator iterator() {
        final Iterator items = innerList.iterator();
        return new IEnumerator() {
            public boolean hasNext() {
                return items.hasNext();
            }

            public Object next() {
                return items.next();
            }
        };
    }
}
