/*
 * Maps keys to values in insertion order through a LinkedHashMap. The map is keyed by what slot
 * returns and holds each original key beside its value. slot rejects null keys. With no comparer
 * it folds -0.0 into 0.0 for doubles and floats; with a comparer it wraps the key in a
 * ComparedKey. Every lookup, add and remove passes through slot, so all of them agree on which
 * keys are equal. KeyCollection, ValueCollection and iterator read the same entries, so they
 * always reflect its current contents.
 */
package com.spire.ms.System.Collections.Generic;

import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.NullValueException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map from keys to values that keeps its entries in the order they were added.
 * Keys are compared by equals (-0.0 and 0.0 one key), or by the equality comparer it was made with.
 */
public class Dictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue>, Iterable<KeyValuePair<TKey, TValue>> {
    /**
     * Keyed by slot's result, so the entry keeps the key exactly as the caller gave it for
     * iteration and getKeys.
     */
    private final LinkedHashMap<Object, Map.Entry<TKey, TValue>> entries;
    /**
     * Null means keys are matched by their own equals and hashCode.
     */
    private final IGenericEqualityComparer<TKey> comparer;

    public Dictionary() {
        this(0, null);
    }

    public Dictionary(int capacity) {
        this(capacity, null);
    }

    public Dictionary(IGenericEqualityComparer<TKey> comparer) {
        this(0, comparer);
    }

    public Dictionary(int capacity, IGenericEqualityComparer<TKey> comparer) {
        // The initial table never drops below 16, so Dictionary(4) and Dictionary(-1) both start
        // at 16 rather than failing.
        this.entries = new LinkedHashMap<Object, Map.Entry<TKey, TValue>>(Math.max(capacity, 16));
        this.comparer = comparer;
    }

    public Dictionary(IGenericDictionary<TKey, TValue> source) {
        this(0, null);
        if (source == null) {
            throw new NullValueException("dictionary");
        }
        // Goes through addItem, so a source that yields the same key twice throws
        // ArgumentException.
        for (KeyValuePair<TKey, TValue> pair : (Iterable<KeyValuePair<TKey, TValue>>) source) {
            addItem(pair.getKey(), pair.getValue());
        }
    }

    /** A key as the map holds it: compared through the comparer when there is one. */
    private final class ComparedKey {
        private final TKey key;

        ComparedKey(TKey key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object obj) {
            // Two wrapped keys are equal when the comparer says their keys are.
            return obj instanceof Dictionary.ComparedKey && comparer.equals(key, ((ComparedKey) obj).key);
        }

        @Override
        public int hashCode() {
            // the comparer gives no hash, so all keys share one bucket and are told apart by equals
            return 0;
        }
    }

    private Object slot(TKey key) {
        if (key == null) {
            throw new NullValueException("key");
        }
        // the default equality of doubles and floats holds -0.0 and 0.0 one key, as == does
        if (comparer == null && key instanceof Double) {
            // Adding 0.0 turns -0.0 into 0.0 and leaves every other value as it is, so both zeros
            // reach the same map key.
            return (Double) key + 0.0;
        }
        if (comparer == null && key instanceof Float) {
            return (Float) key + 0.0f;
        }
        return comparer == null ? key : new ComparedKey(key);
    }

    public void addItem(TKey key, TValue value) {
        Object k = slot(key);
        // A duplicate key throws ArgumentException, and the existing value stays in place.
        if (entries.containsKey(k)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        // The entry stores the key as given: a key added as -0.0 is stored under 0.0 but iterates
        // back as -0.0.
        entries.put(k, new java.util.AbstractMap.SimpleEntry<TKey, TValue>(key, value));
    }

    public TValue get_Item(TKey key) {
        Map.Entry<TKey, TValue> e = entries.get(slot(key));
        if (e == null) {
            // A missing key throws KeyNotFoundException rather than returning null.
            throw new KeyNotFoundException();
        }
        return e.getValue();
    }

    public void set_Item(TKey key, TValue value) {
        Object k = slot(key);
        Map.Entry<TKey, TValue> e = entries.get(k);
        // An existing entry is updated in place, so the key keeps its original position. A new key
        // goes to the end.
        if (e != null) {
            e.setValue(value);
        } else {
            entries.put(k, new java.util.AbstractMap.SimpleEntry<TKey, TValue>(key, value));
        }
    }

    public boolean containsKey(TKey key) {
        return entries.containsKey(slot(key));
    }

    public boolean containsValue(TValue value) {
        for (Map.Entry<TKey, TValue> e : entries.values()) {
            // A linear scan over every entry. A null value matches an entry whose value is null.
            if (value == null ? e.getValue() == null : value.equals(e.getValue())) {
                return true;
            }
        }
        return false;
    }

    public boolean tryGetValue(TKey key, Object[] value) {
        Map.Entry<TKey, TValue> e = entries.get(slot(key));
        // value works as an out parameter and needs at least one slot. It gets null when the key
        // is missing, so the boolean result is what tells a missing key from a stored null.
        value[0] = e == null ? null : e.getValue();
        return e != null;
    }

    public boolean removeItemByKey(TKey key) {
        // Returns false when the key was not there. A key removed and added again goes to the end
        // of the order.
        return entries.remove(slot(key)) != null;
    }

    public void clear() {
        entries.clear();
    }

    public int size() {
        return entries.size();
    }

    public int getCount() {
        return entries.size();
    }

    public KeyCollection<TKey, TValue> getKeys() {
        return new KeyCollection<TKey, TValue>(this);
    }

    public ValueCollection<TKey, TValue> getValues() {
        return new ValueCollection<TKey, TValue>(this);
    }

    public Iterator<KeyValuePair<TKey, TValue>> iterator() {
        // Each step builds a new KeyValuePair from the entry. remove deletes the entry from the
        // dictionary itself.
        final Iterator<Map.Entry<TKey, TValue>> it = entries.values().iterator();
        return new Iterator<KeyValuePair<TKey, TValue>>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public KeyValuePair<TKey, TValue> next() {
                Map.Entry<TKey, TValue> e = it.next();
                return new KeyValuePair<TKey, TValue>(e.getKey(), e.getValue());
            }

            public void remove() {
                it.remove();
            }
        };
    }

    /** The keys of a dictionary, in its order; a live view. */
    public static final class KeyCollection<TKey, TValue> implements Iterable<TKey> {
        private final Dictionary<TKey, TValue> dictionary;

        public KeyCollection(Dictionary<TKey, TValue> dictionary) {
            this.dictionary = dictionary;
        }

        public int size() {
            return dictionary.size();
        }

        public Enumerator<TKey, TValue> iterator() {
            // Reads the dictionary's entries on each call, so a new walk sees keys added since
            // this view was made.
            return new Enumerator<TKey, TValue>(dictionary.entries.values().iterator());
        }

        /** Walks the keys. */
        public static final class Enumerator<TKey, TValue> implements IGenericEnumerator<TKey>, Iterator<TKey> {
            private final Iterator<Map.Entry<TKey, TValue>> it;

            Enumerator(Iterator<Map.Entry<TKey, TValue>> it) {
                this.it = it;
            }

            public boolean hasNext() {
                return it.hasNext();
            }

            public TKey next() {
                return it.next().getKey();
            }
        }
    }

    /** The values of a dictionary, in its order; a live view. */
    public static final class ValueCollection<TKey, TValue> implements Iterable<TValue> {
        private final Dictionary<TKey, TValue> dictionary;

        public ValueCollection(Dictionary<TKey, TValue> dictionary) {
            this.dictionary = dictionary;
        }

        public Enumerator<TKey, TValue> iterator() {
            // Like the key view, each call walks the dictionary's current entries.
            return new Enumerator<TKey, TValue>(dictionary.entries.values().iterator());
        }

        /** Walks the values. */
        public static final class Enumerator<TKey, TValue> implements IGenericEnumerator<TValue>, Iterator<TValue> {
            private final Iterator<Map.Entry<TKey, TValue>> it;

            Enumerator(Iterator<Map.Entry<TKey, TValue>> it) {
                this.it = it;
            }

            public boolean hasNext() {
                return it.hasNext();
            }

            public TValue next() {
                return it.next().getValue();
            }
        }
    }
}
