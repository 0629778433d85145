/*
 * Copies an OrderedDictionary's values, read by index from 0 to its count, into a private list
 * that answers every read method of IList. Later changes to the dictionary appear only after
 * refresh is called. Each method that would change the list (add, clear, set, insert and both
 * removes) throws the same UnsupportedOperationException. The dictionary itself serves as the sync
 * root, while the list reports itself as unsynchronized.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The values of an ordered dictionary in key order, as a read-only list. It
 * holds the values as they were when it was made or last refreshed.
 */
public class ValueList implements IList {
    private final OrderedDictionary owner;
    private final List<Object> values = new ArrayList<Object>();

    public ValueList(OrderedDictionary owner) {
        this.owner = owner;
        // Fills the copy at once, so a new list already holds the dictionary's current values.
        refresh();
    }

    /** Takes the dictionary's values again. */
    public void refresh() {
        // Clearing first keeps the copy from growing; without it, a second refresh would append
        // every value again.
        this.values.clear();
        // Reading by index keeps each position here equal to the value's index in the dictionary
        // at the time of the refresh.
        for (int i = 0; i < this.owner.getCount(); i++) {
            this.values.add(this.owner.getByIndex(i));
        }
    }

    /**
     * A single factory gives every mutating method the same exception and message.
     */
    private static UnsupportedOperationException readOnly() {
        return new UnsupportedOperationException("the value list of a dictionary is read-only");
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
    public boolean contains(Object value) {
        return this.values.contains(value);
    }

    @Override
    public Object get_Item(int index) {
        return this.values.get(index);
    }

    @Override
    public void set_Item(int index, Object value) {
        throw readOnly();
    }

    @Override
    public int indexOf(Object value) {
        return this.values.indexOf(value);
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
        return this.values.size();
    }

    @Override
    public void copyTo(ArrayBase2 array, int index) {
        for (int i = 0; i < this.values.size(); i++) {
            // Each value goes to index + i: three values copied at 5 fill slots 5, 6 and 7. No
            // bounds are checked here.
            array.setRaw(this.values.get(i), index + i);
        }
    }

    @Override
    public Object getSyncRoot() {
        // Code that locks on this list's sync root takes the same monitor as code that locks on
        // the dictionary.
        return this.owner;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public IEnumerator iterator() {
        // The enumerator walks the copy. A refresh during iteration changes the ArrayList under
        // it, so the next call to next throws ConcurrentModificationException.
        final Iterator<Object> inner = this.values.iterator();
        return new IEnumerator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return inner.next();
            }
        };
    }
}
