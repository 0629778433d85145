package com.spire.ms.System.Collections.Generic;

import com.spire.pdf.packages.ArgumentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Values kept under keys in key order, reached by key and by index, as the .NET generic
 * SortedList does. Keys are ordered by their natural order.
 */
public class SortedList<K extends Comparable<? super K>, V> implements Iterable<KeyValuePair<K, V>> {
    private final ArrayList<K> keys = new ArrayList<K>();
    private final ArrayList<V> values = new ArrayList<V>();

    public SortedList() {
    }

    // The index of a key, or -(insertion point) - 1 when the list doesn't hold it.
    private int indexOfKey(K key) {
        return Collections.binarySearch(keys, key);
    }

    public int size() {
        return keys.size();
    }

    /**
     * Adds a value under a key that the list doesn't hold yet.
     */
    public void addItem(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            throw new ArgumentException(String.valueOf(key));
        }
        keys.add(-index - 1, key);
        values.add(-index - 1, value);
    }

    /**
     * Returns the value under a key, or null when the list holds none.
     */
    public V get_Item(K key) {
        int index = indexOfKey(key);
        return index >= 0 ? values.get(index) : null;
    }

    /**
     * Puts the value under a key in result[0] and tells whether the list holds the key.
     */
    public boolean tryGetValue(K key, V[] result) {
        int index = indexOfKey(key);
        result[0] = index >= 0 ? values.get(index) : null;
        return index >= 0;
    }

    public boolean containsKey(K key) {
        return indexOfKey(key) >= 0;
    }

    public void removeAt(int index) {
        keys.remove(index);
        values.remove(index);
    }

    public boolean removeItemByKey(K key) {
        int index = indexOfKey(key);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    /**
     * Returns the keys in order.
     */
    public List<K> getKeys() {
        List<K> list = new List<K>();
        for (K key : keys) {
            list.addItem(key);
        }
        return list;
    }

    /**
     * Returns the values in key order.
     */
    public List<V> getValues() {
        List<V> list = new List<V>();
        for (V value : values) {
            list.addItem(value);
        }
        return list;
    }

    /**
     * Returns the entries, key and value, in key order.
     */
    @Override
    public Iterator<KeyValuePair<K, V>> iterator() {
        java.util.List<KeyValuePair<K, V>> entries = new ArrayList<KeyValuePair<K, V>>();
        for (int i = 0; i < keys.size(); i++) {
            entries.add(new KeyValuePair<K, V>(keys.get(i), values.get(i)));
        }
        return entries.iterator();
    }
}
