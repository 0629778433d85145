package com.spire.ms.System.Collections;

/**
 * A collection of objects that can be reached by index.
 */
public interface IList extends ICollection {

    /** Adds the value at the end and returns the index it got. */
    int addItem(Object value);

    void clear();

    boolean contains(Object value);

    Object get_Item(int index);

    void set_Item(int index, Object value);

    int indexOf(Object value);

    void insertItem(int index, Object value);

    void removeItem(Object value);

    void removeAt(int index);

    boolean isFixedSize();

    boolean isReadOnly();
}
