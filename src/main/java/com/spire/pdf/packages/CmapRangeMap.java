package com.spire.pdf.packages;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * A map from int codes to values, kept sorted by code, that can also be walked
 * by index (the i-th code and its value). It also keeps the code range and
 * the capacity that a font's character map declares.
 */
public class CmapRangeMap {

    private int[] keys = new int[16];
    private Object[] values = new Object[16];
    private int count;

    private boolean rangeSet;
    private int firstCode;
    private int lastCode;

    public CmapRangeMap() {
    }

    private int indexOf(int key) {
        return Arrays.binarySearch(this.keys, 0, this.count, key);
    }

    private void insertAt(int index, int key, Object value) {
        if (this.count == this.keys.length) {
            int size = this.keys.length * 2;
            this.keys = Arrays.copyOf(this.keys, size);
            this.values = Arrays.copyOf(this.values, size);
        }
        System.arraycopy(this.keys, index, this.keys, index + 1, this.count - index);
        System.arraycopy(this.values, index, this.values, index + 1, this.count - index);
        this.keys[index] = key;
        this.values[index] = value;
        this.count++;
    }

    /** Sets the value of a code, adding the code if it is not there. */
    public void put(int key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            this.values[index] = value;
        } else {
            insertAt(-index - 1, key, value);
        }
    }

    /** Adds a code that must not be there yet. */
    /** Sets the value of the key: the same as {@link #put(int, Object)}. */
    public void set(int key, Object value) {
        put(key, value);
    }

    public void add(int key, int value) {
        int index = indexOf(key);
        if (index >= 0) {
            throw new IllegalArgumentException(String.valueOf(key));
        }
        insertAt(-index - 1, key, value);
    }

    public Object get(int key) {
        int index = indexOf(key);
        return index >= 0 ? this.values[index] : null;
    }

    public boolean containsKey(int key) {
        return indexOf(key) >= 0;
    }

    public boolean contains(int key) {
        return containsKey(key);
    }

    public int size() {
        return this.count;
    }

    public int getCount() {
        return this.count;
    }

    public int getEntryCount() {
        return this.count;
    }

    public int keyAt(int index) {
        checkIndex(index);
        return this.keys[index];
    }

    public int getKeyAt(int index) {
        return keyAt(index);
    }

    public int getKey(int index) {
        return keyAt(index);
    }

    public int getCode(int index) {
        return keyAt(index);
    }

    public Object valueAt(int index) {
        checkIndex(index);
        return this.values[index];
    }

    public Object getValueAt(int index) {
        return valueAt(index);
    }

    public Object getAt(int index) {
        return valueAt(index);
    }

    public Object getByIndex(int index) {
        return valueAt(index);
    }

    public Object getValue(int index) {
        return valueAt(index);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
    }

    /** The first code of the declared range, else the lowest code held. */
    public int getFirstCode() {
        if (this.rangeSet) {
            return this.firstCode;
        }
        return this.count == 0 ? 0 : this.keys[0];
    }

    /** The last code of the declared range, else the highest code held. */
    public int getLastCode() {
        if (this.rangeSet) {
            return this.lastCode;
        }
        return this.count == 0 ? 0 : this.keys[this.count - 1];
    }

    public void setRange(int firstCode, int lastCode) {
        this.firstCode = firstCode;
        this.lastCode = lastCode;
        this.rangeSet = true;
    }

    public int getCapacity() {
        return this.keys.length;
    }

    public void setCapacity(int capacity) {
        if (capacity > this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    /** The entries as a sorted map of their own. */
    public Map<Integer, Object> getMap() {
        Map<Integer, Object> map = new TreeMap<Integer, Object>();
        for (int i = 0; i < this.count; i++) {
            map.put(this.keys[i], this.values[i]);
        }
        return map;
    }

    /** Replaces the entries with those of the map. */
    public void setMap(Map<Integer, Object> map) {
        this.count = 0;
        Arrays.fill(this.values, null);
        for (Map.Entry<Integer, Object> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }
}
