package com.spire.ms.System.Collections.Generic;

/**
 * A typed map from keys to values.
 */
public interface IGenericDictionary<TKey, TValue> {

    void addItem(TKey key, TValue value);

    TValue get_Item(TKey key);

    void set_Item(TKey key, TValue value);

    boolean containsKey(TKey key);

    /** Puts the value of the key in value[0] and tells whether the key was there. */
    boolean tryGetValue(TKey key, Object[] value);

    void clear();

    int size();

    Iterable<TValue> getValues();
}
