package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

/**
 * Walks the items of a read-only list in order: hasNext moves to the next item and tells whether
 * there is one, next gives the item moved to, reset goes back to before the first.
 */
public class ReadOnlyListEnumerator<T> implements IGenericEnumerator<T> {
    private final ReadOnlyList3<T> list;
    private int index = -1;

    public ReadOnlyListEnumerator(ReadOnlyList3<T> list, Object unused) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        if (index < list.size()) {
            index++;
        }
        return index < list.size();
    }

    @Override
    public T next() {
        return list.get_Item(index);
    }

    @Override
    public void reset() {
        index = -1;
    }
}
