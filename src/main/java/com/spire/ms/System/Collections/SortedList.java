package com.spire.ms.System.Collections;

import com.spire.pdf.packages.ArgumentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Values kept under keys in key order, reached by key and by index, as the .NET SortedList
 * does. Keys are ordered by the given comparer, else by their natural order.
 */
public class SortedList {
    private final Comparator comparer;
    private ArrayList<Object> keys = new ArrayList<Object>();
    private ArrayList<Object> values = new ArrayList<Object>();

    public SortedList() {
        this(null);
    }

    public SortedList(Comparator comparer) {
        this.comparer = comparer;
    }

    // The index of a key, or -(insertion point) - 1 when the list doesn't hold it.
    @SuppressWarnings("unchecked")
    private int indexOfKey(Object key) {
        if (comparer != null) {
            return Collections.binarySearch(keys, key, comparer);
        }
        return Collections.binarySearch((List) keys, key);
    }

    public int size() {
        return keys.size();
    }

    /**
     * Adds a value under a key that the list doesn't hold yet.
     */
    public void addItem(Object key, Object value) {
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
    public Object get_Item(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? values.get(index) : null;
    }

    /**
     * Stores a value under a key, replacing the one it held.
     */
    public void set_Item(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            values.set(index, value);
        } else {
            keys.add(-index - 1, key);
            values.add(-index - 1, value);
        }
    }

    public Object getKey(int index) {
        return keys.get(index);
    }

    public Object getByIndex(int index) {
        return values.get(index);
    }

    public boolean contains(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsKey(Object key) {
        return contains(key);
    }

    public void removeAt(int index) {
        keys.remove(index);
        values.remove(index);
    }

    public void removeItem(Object key) {
        int index = indexOfKey(key);
        if (index >= 0) {
            removeAt(index);
        }
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    /**
     * Returns the keys in order.
     */
    public List<Object> getKeys() {
        return new ArrayList<Object>(keys);
    }

    public List<Object> getKeyList() {
        return getKeys();
    }

    /**
     * Returns the values in key order.
     */
    public IEnumerable<Object> getValueList() {
        final List<Object> snapshot = new ArrayList<Object>(values);
        return () -> new IEnumerator<Object>() {
            private final Iterator<Object> items = snapshot.iterator();

            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            public Object next() {
                return items.next();
            }
        };
    }

    /**
     * Returns the entries, key and value, in key order.
     */
    public Iterator<DictionaryEntry> iterator() {
        List<DictionaryEntry> entries = new ArrayList<DictionaryEntry>();
        for (int i = 0; i < keys.size(); i++) {
            entries.add(new DictionaryEntry(keys.get(i), values.get(i)));
        }
        return entries.iterator();
    }

    /**
     * Returns a new list holding the same keys and values (which are not copied themselves).
     */
    public Object deepClone() {
        SortedList copy = new SortedList(comparer);
        copy.keys = new ArrayList<Object>(keys);
        copy.values = new ArrayList<Object>(values);
        return copy;
    }
}
