/*
 * Read-only wrapper over an IGenericList. Reads such as get_Item, indexOfItem, containsItem, size,
 * iterator and copyToTArray pass straight to the wrapped list. Every method that would add,
 * insert, remove, clear or replace throws UnsupportedFeatureException. The list is held by
 * reference, so changes made through the original list stay visible here.
 */
package com.spire.ms.System.Collections.ObjectModel;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.pdf.packages.Marker;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.UnsupportedFeatureException;

@Marker
public class ReadOnlyCollection<T>
    implements IGenericList<T>
{

    /**
     * The untyped add, insert and remove entry points throw just like their generic counterparts.
     */
    public int add(final Object value) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void addItem(final T item) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void clear() {
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean containsItem(final T item) {
        return this.list.containsItem(item);
    }

    @Override
    public void copyToTArray(final T[] array, final int index) {
        this.list.copyToTArray(array, index);
    }

    public IGenericList<T> getList() {
        return this.list;
    }

    /**
     * The sync root is the wrapper itself, not the wrapped list's.
     */
    public Object getSyncRoot() {
        return this;
    }

    @Override
    public T get_Item(final int index) {
        return this.list.get_Item(index);
    }

    @Override
    public int indexOfItem(final T item) {
        return this.list.indexOfItem(item);
    }

    public void insert(final int index, final Object value) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void insertItem(final int index, final T item) {
        throw new UnsupportedFeatureException();
    }

    /**
     * Reports a fixed size, since no method here can change the count.
     */
    public boolean isFixedSize() {
        return true;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    public boolean isSynchronized() {
        return false;
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return this.list.iterator();
    }

    public void remove(final Object value) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void removeAt(final int index) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean removeItem(final T item) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void set_Item(final int index, final T item) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public int size() {
        return this.list.size();
    }

    /**
     * A null list is rejected here, so the forwarding methods can assume a list.
     */
    public ReadOnlyCollection(final IGenericList<T> list) {
        if (list == null) {
            throw new NullValueException("list");
        }
        this.list = list;
    }

    private IGenericList<T> list;
}
