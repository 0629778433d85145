/*
 * Extends HashMap so the table works both as a Java map and through the dictionary members, which
 * route through put, get, containsKey and remove. When a comparer is set, each of those calls
 * first swaps the given key for a held key that the comparer and hash provider count as equal, so
 * matching follows that rule rather than the keys' own equals. The version counter is exposed
 * through getVersion.
 */
package com.spire.ms.System.Collections;

import com.spire.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.KeysCollection;
import com.spire.pdf.packages.MapDictionaryEnumerator;
import com.spire.pdf.packages.MapHashtable;
import com.spire.pdf.packages.SerializationInfo;
import com.spire.pdf.packages.StateSnapshot;
import com.spire.pdf.packages.ValuesCollection;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * A hash table of keys and values, reached both as a {@link Map} and as an
 * {@link IDictionary}. Each change raises its version, so that enumerators
 * see a table that was changed under them.
 */
public class Hashtable<K, V> extends HashMap<K, V> implements IDictionary {

    /**
     * Raised by put, putAll, remove and clear, even when the call changes nothing, such as
     * removing an absent key.
     */
    private int version;
    private IHashCodeProvider hashProvider;
    private Comparator comparer;

    public Hashtable() {
        super();
    }

    public Hashtable(int capacity) {
        super(capacity);
    }

    /** A table whose key lookups go through the given provider and comparer. */
    public Hashtable(IHashCodeProvider hashProvider, Comparator comparer) {
        super();
        this.hashProvider = hashProvider;
        this.comparer = comparer;
    }

    /** A table holding the entries of the given dictionary. */
    @SuppressWarnings("unchecked")
    public Hashtable(IDictionary dictionary) {
        // Copies through super.put, so the version stays at 0 and keys are stored as given; this
        // constructor sets no comparer.
        super(dictionary.size());
        IDictionaryEnumerator entries = dictionary.iterator();
        while (entries.hasNext()) {
            entries.next();
            super.put((K) entries.getKey(), (V) entries.getValue());
        }
    }

    /** A table that shares the given one's entries and locks each access. */
    public static Hashtable sync(Hashtable table) {
        return new MapHashtable(Collections.synchronizedMap(table)) {
            @Override
            public boolean isSynchronized() {
                return true;
            }
        };
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        // The version rises before the store, so replacing a value with the same one still counts
        // as a change.
        this.version++;
        return super.put((K) heldKey(key), value);
    }

    @Override
    public V get(Object key) {
        return super.get(heldKey(key));
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(heldKey(key));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void putAll(Map<? extends K, ? extends V> map) {
        this.version++;
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            super.put((K) heldKey(entry.getKey()), entry.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        this.version++;
        return super.remove(heldKey(key));
    }

    @Override
    public void clear() {
        this.version++;
        super.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addItem(Object key, Object value) {
        // Duplicates are refused. Because containsKey matches through the comparer when one is
        // set, a key the comparer counts as equal to a held one also throws.
        if (containsKey(key)) {
            throw new IllegalArgumentException(String.valueOf(key));
        }
        put((K) key, (V) value);
    }

    @Override
    public boolean contains(Object key) {
        return containsKey(key);
    }

    @Override
    public Object get_Item(Object key) {
        return get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void set_Item(Object key, Object value) {
        put((K) key, (V) value);
    }

    @Override
    public void removeItem(Object key) {
        remove(key);
    }

    @Override
    public ICollection getKeys() {
        return new KeysCollection(new MapHashtable(this));
    }

    @Override
    public ICollection getValues() {
        return new ValuesCollection(new MapHashtable(this));
    }

    @Override
    public IDictionaryEnumerator iterator() {
        return new MapDictionaryEnumerator(new MapHashtable(this));
    }

    @Override
    public void copyTo(ArrayBase2 array, int index) {
        // Entries go into consecutive slots starting at index, in the map's iteration order, so
        // the array needs size() slots from index on.
        for (Map.Entry<K, V> entry : entrySet()) {
            array.setItemAt(new DictionaryEntry(entry.getKey(), entry.getValue()), index++);
        }
    }

    /** A new table with the same entries. */
    public Object deepClone() {
        // The rules are copied before putAll so the copy matches keys the same way; the keys and
        // values themselves are shared, not copied.
        Hashtable<K, V> copy = new Hashtable<K, V>(size());
        copy.hashProvider = this.hashProvider;
        copy.comparer = this.comparer;
        copy.putAll(this);
        return copy;
    }

    public IGenericEqualityComparer getEqualityComparer() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public boolean keyEquals(Object item, Object key) {
        // With a comparer, keys match when it returns 0; otherwise by equals, with null matching
        // only null.
        if (this.comparer != null) {
            return this.comparer.compare(item, key) == 0;
        }
        return item == null ? key == null : item.equals(key);
    }

    public int getHash(Object key) {
        if (this.hashProvider != null) {
            return this.hashProvider.hashCode(key);
        }
        return key == null ? 0 : key.hashCode();
    }

    /** The key held that the table's comparer takes for the given one, else the given key. */
    private Object heldKey(Object key) {
        // With a comparer, the held keys are scanned one by one on every call, and the first whose
        // hash and comparer both match is used. If the comparer ignored case and the provider
        // hashed alike, a lookup of "ABC" would find a held "abc". A held key with a different
        // hash is never matched, even when the comparer returns 0.
        if (this.comparer != null) {
            for (K held : keySet()) {
                if (getHash(held) == getHash(key) && keyEquals(held, key)) {
                    return held;
                }
            }
        }
        return key;
    }

    public void getObjectData(SerializationInfo info, StateSnapshot context) {
        // Keys and values are stored as two arrays in the same iteration order, so index i of each
        // belongs to one entry.
        info.addInt("Version", this.version);
        info.addObject("Keys", keySet().toArray());
        info.addObject("Values", values().toArray());
    }

    /** Entries are already in place once a table is read back; nothing is left to do. */
    public void onDeserialization(Object sender) {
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
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }
}
