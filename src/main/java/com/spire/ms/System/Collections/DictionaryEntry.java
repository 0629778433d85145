package com.spire.ms.System.Collections;

import java.util.Objects;

/** A key and its value, as a non-generic dictionary hands them out; copied by clone. */
public class DictionaryEntry implements Cloneable {
    private Object key;
    private Object value;

    public DictionaryEntry() {
    }

    public DictionaryEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /** Entries with equal keys and values are equal, as a dictionary finds them. */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DictionaryEntry)) {
            return false;
        }
        DictionaryEntry other = (DictionaryEntry) obj;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public DictionaryEntry clone() {
        return new DictionaryEntry(key, value);
    }
}
