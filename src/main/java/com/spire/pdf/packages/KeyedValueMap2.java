/*
 * A Map of MapKey keys to values, backed by a HashMap, in which every put asks the key whether the
 * value is compatible and rejects it otherwise. It predefines nine keys numbered one to nine, each
 * with three values built from it, plus alias names for some. Copies from another instance and
 * mergeFrom move entries straight between stores without rechecking, since those entries passed
 * the check when first put. keySet, entrySet and values are the store's live views.
 */
package com.spire.pdf.packages;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class KeyedValueMap2 implements Map<Object, Object>, Cloneable {
    /**
     * Each key is followed by three distinct TagValue objects built from that key.
     */
    public static final MapKey keyOne = new KeyValueTag(1);
    public static final Object entryOneA = new TagValue(keyOne);
    public static final Object entryOneB = new TagValue(keyOne);
    public static final Object entryOneC = new TagValue(keyOne);
    public static final MapKey keyTwo = new KeyValueTag(2);
    public static final Object entryTwoA = new TagValue(keyTwo);
    public static final Object entryTwoB = new TagValue(keyTwo);
    public static final Object entryTwoC = new TagValue(keyTwo);
    public static final MapKey keyThree = new KeyValueTag(3);
    public static final Object entryThreeA = new TagValue(keyThree);
    public static final Object entryThreeB = new TagValue(keyThree);
    public static final Object entryThreeC = new TagValue(keyThree);
    public static final MapKey keyFour = new KeyValueTag(4);
    public static final Object entryFourA = new TagValue(keyFour);
    public static final Object entryFourB = new TagValue(keyFour);
    public static final Object entryFourC = new TagValue(keyFour);
    public static final MapKey keyFive = new KeyValueTag(5);
    public static final Object entryFiveA = new TagValue(keyFive);
    public static final Object entryFiveB = new TagValue(keyFive);
    public static final Object entryFiveC = new TagValue(keyFive);
    public static final MapKey keySix = new KeyValueTag(6);
    public static final Object entrySixA = new TagValue(keySix);
    public static final Object entrySixB = new TagValue(keySix);
    public static final Object entrySixC = new TagValue(keySix);
    public static final MapKey keySeven = new KeyValueTag(7);
    public static final Object entrySevenA = new TagValue(keySeven);
    public static final Object entrySevenB = new TagValue(keySeven);
    public static final Object entrySevenC = new TagValue(keySeven);
    public static final MapKey keyEight = new KeyValueTag(8);
    public static final Object entryEightA = new TagValue(keyEight);
    public static final Object entryEightB = new TagValue(keyEight);
    public static final Object entryEightC = new TagValue(keyEight);
    public static final MapKey keyNine = new KeyValueTag(9);
    public static final Object entryNineA = new TagValue(keyNine);
    public static final Object entryNineB = new TagValue(keyNine);
    public static final Object entryNineC = new TagValue(keyNine);

    /** The keys and values under the names some callers give them. */
    public static final Object entryOne = entryTwoC;
    public static final Object entrySeven = entrySevenC;
    public static final MapKey TEXT_ANTIALIAS_KEY = keyThree;
    public static final Object TEXT_ANTIALIAS_ON = entryThreeC;
    public static final MapKey FRACTIONAL_METRICS_KEY = keyFour;
    public static final Object FRACTIONAL_METRICS_ON = entryFourC;

    /**
     * Keys are MapKey objects, since every path into the store goes through put or another
     * instance's store.
     */
    private java.util.HashMap<Object, Object> store;

    /**
     * The single pair goes through put, so an incompatible value throws IllegalArgumentException.
     */
    public KeyedValueMap2(MapKey key, Object value) {
        this.store = new java.util.HashMap<Object, Object>();
        this.put(key, value);
    }

    /**
     * A null map gives an empty map; clone relies on this before replacing the store.
     */
    public KeyedValueMap2(java.util.Map<MapKey, ?> initialValues) {
        this.store = new java.util.HashMap<Object, Object>();
        if (initialValues != null) {
            this.putAll(initialValues);
        }
    }

    /**
     * Copies all of other's entries over this map's, replacing values of shared keys, without the
     * compatibility check.
     */
    public void mergeFrom(KeyedValueMap2 other) {
        this.store.putAll(other.store);
    }

    public void clear() {
        this.store.clear();
    }

    /**
     * Shallow copy: the new HashMap holds the same key and value objects.
     */
    public Object clone() {
        KeyedValueMap2 attrs = new KeyedValueMap2(null);
        attrs.store = (java.util.HashMap<Object, Object>) this.store.clone();
        return attrs;
    }

    /**
     * Unlike get and remove, which return a result for a null key, this throws
     * NullPointerException.
     */
    public boolean containsKey(Object key) {
        if (key == null) {
            throw new java.lang.NullPointerException();
        }
        return (this.store.containsKey(key));
    }

    public boolean containsValue(Object value) {
        return this.store.containsValue(value);
    }

    public Set<java.util.Map.Entry<Object, Object>> entrySet() {
        return this.store.entrySet();
    }

    /**
     * Equal to any Map of any class with the same key set and equal values key by key; the loop
     * walks this map's own keys, so the MapKey cast holds.
     */
    public boolean equals(Object o) {
        if (!(o instanceof java.util.Map)) {
            return false;
        }
        java.util.Map<Object, Object> map = (java.util.Map<Object, Object>)o;
        Set<Object> keys = this.keySet();
        if (!(keys.equals(map.keySet()))) {
            return false;
        }
        Iterator<Object> it = keys.iterator();
        while (it.hasNext()) {
            MapKey key = (MapKey)it.next();
            Object value1 = this.get(key);
            Object value2 = map.get(key);
            if (value1 == null ? value2 != null : !(value1.equals(value2))) {
                return false;
            }
        }
        return true;
    }

    public Object get(Object key) {
        return this.store.get(key);
    }

    /**
     * Uses the store's hash, which matches that of any Map holding equal entries, in line with
     * equals.
     */
    public int hashCode() {
        return this.store.hashCode();
    }

    public boolean isEmpty() {
        return this.store.isEmpty();
    }

    public Set<Object> keySet() {
        return this.store.keySet();
    }

    /**
     * The key is cast to MapKey first, so a key of another type throws ClassCastException and a
     * null key throws NullPointerException. A value the key rejects throws
     * IllegalArgumentException and leaves the map unchanged.
     */
    public Object put(Object key, Object value) {
        if (((MapKey) key).isCompatibleValue(value)) {
            return this.store.put(key, value);
        }
        else {
            throw new java.lang.IllegalArgumentException();
        }
    }

    public void putAll(java.util.Map<?, ?> t) {
        // Another KeyedValueMap2 is copied store to store, unchecked; any other map goes entry by
        // entry through put, so the first bad entry throws and leaves earlier entries in place.
        if (t instanceof KeyedValueMap2) {
            this.store.putAll(((KeyedValueMap2) t).store);
        }
        else {
            Set<?> entries = t.entrySet();
            if (entries != null) {
                for (java.util.Map.Entry<?, ?> entry : (Set<java.util.Map.Entry<?, ?>>) entries) {
                    this.put((MapKey) entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public Object remove(Object key) {
        return this.store.remove(key);
    }

    public int size() {
        return this.store.size();
    }

    public String toString() {
        return KeyConstants.decode("") + this.store.toString() + "";
    }

    public Collection<Object> values() {
        return this.store.values();
    }
}
