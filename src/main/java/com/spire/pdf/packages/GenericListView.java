/*
 * Presents an array object as a typed list whose length cannot change. Reads go through
 * getItemChecked, writes go through setItemAt, and the length comes from getLength. Searching,
 * copying and the enumerator all read through get_Item and size, so each of them sees the array's
 * contents at the time of the call. Adding, inserting, removing and clearing all throw
 * UnsupportedOperationException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A one-dimensional array seen as a typed list of fixed size: its items can be read, replaced
 * and looked for, not added or removed.
 */
public class GenericListView<T> implements IGenericList<T> {
    private final ArrayBase2 array;
    /** The collection the view was taken for, where there is one. */
    private final Object owner;

    public GenericListView(ArrayBase2 array, Object owner) {
        this.array = array;
        this.owner = owner;
    }

    private static UnsupportedOperationException fixedSize() {
        return new UnsupportedOperationException("an array has a fixed size");
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get_Item(int index) {
        return (T) this.array.getItemChecked(index);
    }

    @Override
    public void set_Item(int index, T item) {
        // setItemAt takes the item first and the index second, the reverse of this method's
        // parameters.
        this.array.setItemAt(item, index);
    }

    @Override
    public int indexOfItem(T item) {
        for (int i = 0; i < size(); i++) {
            T value = get_Item(i);
            // A null item matches only a null slot, and any other item is compared with its own
            // equals; for the items [a, null], looking for null gives 1.
            if (item == null ? value == null : item.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void insertItem(int index, T item) {
        throw fixedSize();
    }

    @Override
    public void removeAt(int index) {
        throw fixedSize();
    }

    @Override
    public int size() {
        return this.array.getLength();
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public void addItem(T item) {
        throw fixedSize();
    }

    @Override
    public void clear() {
        throw fixedSize();
    }

    @Override
    public boolean containsItem(T item) {
        return indexOfItem(item) >= 0;
    }

    @Override
    public void copyToTArray(T[] target, int arrayIndex) {
        for (int i = 0; i < size(); i++) {
            // The target needs room for size() items from arrayIndex on, or the copy fails partway
            // through with some slots already written.
            target[arrayIndex + i] = get_Item(i);
        }
    }

    @Override
    public boolean removeItem(T item) {
        throw fixedSize();
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return new IGenericEnumerator<T>() {
            private int next;

            @Override
            public boolean hasNext() {
                return this.next < size();
            }

            @Override
            public T next() {
                // The post-increment returns the current slot and then moves on, so the first call
                // reads index 0.
                return get_Item(this.next++);
            }
        };
    }
}
