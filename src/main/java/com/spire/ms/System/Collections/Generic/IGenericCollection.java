package com.spire.ms.System.Collections.Generic;

/**
 * A typed collection that items can be added to, looked for and removed from.
 */
public interface IGenericCollection<T> extends IGenericEnumerable<T> {

    int size();

    boolean isReadOnly();

    void addItem(T item);

    void clear();

    boolean containsItem(T item);

    void copyToTArray(T[] array, int arrayIndex);

    /** Removes the first occurrence of the item; tells whether there was one. */
    boolean removeItem(T item);
}
