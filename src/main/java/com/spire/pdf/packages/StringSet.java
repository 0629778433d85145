package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Values kept by string keys in key order, as a font's tables are kept by their tags. Keys are
 * compared by their characters' codes, or without regard to case when the set is made so.
 */
public class StringSet implements Iterable<DictionaryEntry> {
    private final TreeMap<String, Object> items;

    /**
     * Makes a set whose keys are compared with regard to case.
     */
    public StringSet() {
        this(true);
    }

    public StringSet(boolean caseSensitive) {
        items = caseSensitive ? new TreeMap<String, Object>() : new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
    }

    /**
     * Adds a value under a key that the set doesn't hold yet.
     */
    public void addItem(String key, Object value) {
        if (items.containsKey(key)) {
            throw new ArgumentException(key);
        }
        items.put(key, value);
    }

    /**
     * Returns the value under a key, or null when the set holds none.
     */
    public Object get_Item(String key) {
        return items.get(key);
    }

    /**
     * Stores a value under a key, replacing the one it held.
     */
    public void set_Item(String key, Object value) {
        items.put(key, value);
    }

    public boolean contains(String key) {
        return items.containsKey(key);
    }

    public boolean containsKey(String key) {
        return contains(key);
    }

    public int size() {
        return items.size();
    }

    /**
     * Returns the keys, in order, as a collection of their own.
     */
    public ICollection<String> getKeys() {
        final List<String> keys = new ArrayList<String>(items.keySet());
        return new ICollection<String>() {
            @Override
            public int size() {
                return keys.size();
            }

            @Override
            public void copyTo(ArrayBase2 array, int index) {
                for (String key : keys) {
                    array.setItemAt(key, index++);
                }
            }

            @Override
            public Object getSyncRoot() {
                return this;
            }

            @Override
            public boolean isSynchronized() {
                return false;
            }

            @Override
            public IEnumerator<String> iterator() {
                final Iterator<String> it = keys.iterator();
                return new IEnumerator<String>() {
                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public String next() {
                        return it.next();
                    }
                };
            }
        };
    }

    /**
     * Returns the values in key order.
     */
    public List<Object> getValueList() {
        return new ArrayList<Object>(items.values());
    }

    /**
     * Returns the entries, key and value, in key order.
     */
    @Override
    public Iterator<DictionaryEntry> iterator() {
        List<DictionaryEntry> entries = new ArrayList<DictionaryEntry>();
        for (Map.Entry<String, Object> e : items.entrySet()) {
            entries.add(new DictionaryEntry(e.getKey(), e.getValue()));
        }
        return entries.iterator();
    }
}
