/*
 * Adapts any java.util.Map to the Hashtable API. Storage, lookups and the key, value and entry
 * views are passed to the backing map, and a version counter is kept for changes made through this
 * adapter. When the backing map is itself a Hashtable, getVersion reports that table's own version
 * instead. Enumerators and the key and value collections wrap this adapter, not the map.
 * Serialization hooks, the comparer and synchronization return fixed values or do nothing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionaryEnumerator;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class MapHashtable extends Hashtable {
    private Map backingMap;
    /**
     * Goes up by one for each change made through this adapter; getVersion reads it only when the
     * backing map is not a Hashtable.
     */
    private int version;

    public MapHashtable(Map map) {
        this.backingMap = map;
        // Starts the counter from the backing table's current version.
        if (this.backingMap instanceof Hashtable) {
            Hashtable hashtable = (Hashtable) this.backingMap;
            this.version = hashtable.getVersion();
        }
    }

    public static Map getBackingMap(MapHashtable mapHashtable) {
        return mapHashtable.backingMap;
    }

    @Override
    public void addItem(Object obj, Object obj2) {
        this.backingMap.put(obj, obj2);
        this.version++;
    }

    @Override
    public void clear() {
        this.backingMap.clear();
        this.version++;
    }

    @Override
    public boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public boolean containsKey(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        return this.backingMap.containsValue(obj);
    }

    @Override
    public void copyTo(ArrayBase2 array, int i) {
        // The checks run in order: null array, rank 1, non-negative index, then enough room. For
        // example, with length 10, index 7 and 4 entries, 3 slots are left and the last check
        // throws.
        if (array == null) {
            throw new NullValueException(SignedInfo.decodeString(""), VerifiedSignature.decodeString(""));
        }
        if (array.getRank() != 1) {
            throw new ArgumentException(SignedInfo.decodeString(""));
        }
        if (i < 0) {
            throw new CalendarException(VerifiedSignature.decodeString(""), SignedInfo.decodeString(""));
        }
        if (array.getLength() - i < size()) {
            throw new ArgumentException(VerifiedSignature.decodeString(""));
        }
        for (Object obj : this.backingMap.keySet()) {
            // Entries go in keySet iteration order, each as a cloned DictionaryEntry, starting at
            // slot i.
            array.setItemAt(new DictionaryEntry(obj, this.backingMap.get(obj)).clone(), i);
            i++;
        }
    }

    @Override
    public Object deepClone() {
        // Returns a plain java.util.Hashtable, not a MapHashtable, holding the same key and value
        // references. Because java.util.Hashtable rejects nulls, a null key or value in the
        // backing map throws NullPointerException here.
        Map<Object, Object> hashtable= new java.util.Hashtable(this.backingMap.size());
        for (Object obj : this.backingMap.keySet()) {
            hashtable.put(obj, this.backingMap.get(obj));
        }
        return hashtable;
    }

    @Override
    public IGenericEqualityComparer getEqualityComparer() {
        return null;
    }

    @Override
    public Set entrySet() {
        return this.backingMap.entrySet();
    }

    @Override
    public Object get(Object obj) {
        return this.backingMap.get(obj);
    }

    @Override
    public ICollection getKeys() {
        return new KeysCollection(this);
    }

    @Override
    public void getObjectData(SerializationInfo info, StateSnapshot context) {
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    @Override
    public ICollection getValues() {
        return new ValuesCollection(this);
    }

    @Override
    public int getVersion() {
        // Hashtable backing maps keep their own version, so changes made to them directly also
        // show up here.
        return this.backingMap instanceof Hashtable ? ((Hashtable) this.backingMap).getVersion() : this.version;
    }

    @Override
    public Object get_Item(Object obj) {
        return this.backingMap.get(obj);
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.size() == 0;
    }

    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public IDictionaryEnumerator iterator() {
        return new MapDictionaryEnumerator(this);
    }

    @Override
    public Set keySet() {
        return this.backingMap.keySet();
    }

    @Override
    public boolean keyEquals(Object obj, Object obj2) {
        // A null first key is never equal to anything, not even to null.
        if (obj == null) {
            return false;
        }
        return obj.equals(obj2);
    }

    @Override
    public void onDeserialization(Object obj) {
    }

    @Override
    public int getHash(Object obj) {
        return this.backingMap.hashCode();
    }

    @Override
    public Object put(Object obj, Object obj2) {
        // The counter goes up before delegating, so removing or replacing also counts when nothing
        // changes.
        this.version++;
        return this.backingMap.put(obj, obj2);
    }

    @Override
    public void putAll(Map map) {
        this.backingMap.putAll(map);
        this.version++;
    }

    @Override
    public Object remove(Object obj) {
        this.version++;
        return this.backingMap.remove(obj);
    }

    @Override
    public void removeItem(Object obj) {
        // Unlike remove, this path leaves the version counter as it is.
        this.backingMap.remove(obj);
    }

    @Override
    public void set_Item(Object obj, Object obj2) {
        this.backingMap.put(obj, obj2);
        this.version++;
    }

    @Override
    public int size() {
        return this.backingMap.size();
    }

    @Override
    public Collection values() {
        return this.backingMap.values();
    }
}
