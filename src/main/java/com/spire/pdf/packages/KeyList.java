/*
 * Exposes an ordered dictionary's keys as a list view that holds no keys of its own: each read
 * (count, lookup, index, copy, iteration) goes to the owning dictionary at the moment it is made,
 * so changes to the dictionary show through. Every method that would change the list throws
 * UnsupportedOperationException instead.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

/**
 * The keys of an ordered dictionary in their order, as a read-only list that reads the
 * dictionary each time it is asked.
 */
public class KeyList implements IList {
    private final OrderedDictionary owner;

    public KeyList(OrderedDictionary owner) {
        this.owner = owner;
    }

    /**
     * Built here and thrown by each caller, so every mutating method fails with the same message.
     */
    private static UnsupportedOperationException readOnly() {
        return new UnsupportedOperationException("the key list of a dictionary is read-only");
    }

    @Override
    public int addItem(Object value) {
        throw readOnly();
    }

    @Override
    public void clear() {
        throw readOnly();
    }

    @Override
    public boolean contains(Object key) {
        return this.owner.contains(key);
    }

    @Override
    public Object get_Item(int index) {
        return this.owner.getKeyAt(index);
    }

    @Override
    public void set_Item(int index, Object value) {
        throw readOnly();
    }

    @Override
    public int indexOf(Object key) {
        return this.owner.indexOfKey(key);
    }

    @Override
    public void insertItem(int index, Object value) {
        throw readOnly();
    }

    @Override
    public void removeItem(Object value) {
        throw readOnly();
    }

    @Override
    public void removeAt(int index) {
        throw readOnly();
    }

    @Override
    public boolean isFixedSize() {
        return true;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public int size() {
        return this.owner.getCount();
    }

    @Override
    public void copyTo(ArrayBase2 array, int index) {
        // Key i lands at index + i; with index 3 and three keys, slots 3, 4 and 5 are filled. The
        // count is re-read on each pass.
        for (int i = 0; i < this.owner.getCount(); i++) {
            array.setRaw(this.owner.getKeyAt(i), index + i);
        }
    }

    @Override
    public Object getSyncRoot() {
        return this.owner;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public IEnumerator iterator() {
        return new IEnumerator() {
            // Position of the next key to hand out; starts at 0, the dictionary's first key.
            private int next;

            @Override
            public boolean hasNext() {
                // The count is read anew on each call, so keys the dictionary gains during
                // iteration are reached.
                return this.next < KeyList.this.owner.getCount();
            }

            @Override
            public Object next() {
                return KeyList.this.owner.getKeyAt(this.next++);
            }
        };
    }
}
