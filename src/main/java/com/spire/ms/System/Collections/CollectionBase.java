package com.spire.ms.System.Collections;

import com.spire.pdf.packages.ArrayBase2;

import java.util.Iterator;

/**
 * The base of typed collections: it keeps the items in an inner list and calls
 * its hooks when items are inserted or the collection is cleared, so that a
 * subclass can check or follow the changes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class CollectionBase implements IList {

    private final ArrayList innerList = new ArrayList();

    /** The list that holds the items, without the hooks. */
    protected ArrayList getInnerList() {
        return innerList;
    }

    /** The collection as a list whose changes go through the hooks. */
    protected IList getList() {
        return this;
    }

    /** Called before an item is inserted at the index. */
    public void onInsert(int index, Object value) {
    }

    /** Called before the collection is cleared. */
    public void onClear() {
    }

    /** Called before the item at the index is replaced. */
    public void onSet(int index, Object oldValue, Object newValue) {
    }

    /** Called before the item at the index is removed. */
    public void onRemove(int index, Object value) {
    }

    @Override
    public int size() {
        return innerList.size();
    }

    @Override
    public int addItem(Object value) {
        int index = innerList.size();
        onInsert(index, value);
        innerList.add(value);
        return index;
    }

    @Override
    public void insertItem(int index, Object value) {
        if (index < 0 || index > innerList.size()) {
            throw new IndexOutOfBoundsException("index " + index);
        }
        onInsert(index, value);
        innerList.add(index, value);
    }

    @Override
    public void clear() {
        onClear();
        innerList.clear();
    }

    @Override
    public boolean contains(Object value) {
        return innerList.contains(value);
    }

    @Override
    public Object get_Item(int index) {
        return innerList.get(index);
    }

    @Override
    public void set_Item(int index, Object value) {
        onSet(index, innerList.get(index), value);
        innerList.set(index, value);
    }

    @Override
    public int indexOf(Object value) {
        return innerList.indexOf(value);
    }

    @Override
    public void removeItem(Object value) {
        int index = innerList.indexOf(value);
        if (index < 0) {
            throw new IllegalArgumentException("The item is not in the collection.");
        }
        onRemove(index, value);
        innerList.remove(index);
    }

    @Override
    public void removeAt(int index) {
        onRemove(index, innerList.get(index));
        innerList.remove(index);
    }

    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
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
        return new IEnumerator() {
            private Iterator items = innerList.iterator();

            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            public Object next() {
                return items.next();
            }

            @Override
            public void reset() {
                items = innerList.iterator();
            }
        };
    }
}
