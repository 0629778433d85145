package com.spire.ms.System.Collections;

/**
 * A collection of key and value pairs, reached by key.
 */
public interface IDictionary extends ICollection {

    void addItem(Object key, Object value);

    void clear();

    /** Tells whether the dictionary holds the key. */
    boolean contains(Object key);

    Object get_Item(Object key);

    void set_Item(Object key, Object value);

    void removeItem(Object key);

    ICollection getKeys();

    ICollection getValues();

    boolean isFixedSize();

    boolean isReadOnly();

    @Override
    IDictionaryEnumerator iterator();
}
