package com.spire.ms.System.Collections.Generic;

/**
 * A typed collection that can be reached by index.
 */
public interface IGenericList<T> extends IGenericCollection<T> {

    T get_Item(int index);

    void set_Item(int index, T item);

    int indexOfItem(T item);

    void insertItem(int index, T item);

    void removeAt(int index);
}
