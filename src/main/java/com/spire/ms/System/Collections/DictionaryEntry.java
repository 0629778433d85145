package com.spire.ms.System.Collections;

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

    public void setKey(Object key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public DictionaryEntry clone() {
        return new DictionaryEntry(key, value);
    }
}
