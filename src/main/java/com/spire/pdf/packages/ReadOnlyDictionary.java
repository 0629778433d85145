/*
 * Wraps an IDictionary and forwards every read, enumeration, copy and sync query to it, while the
 * four members that would change it throw UnsupportedOperationException. It holds the wrapped
 * dictionary by reference, so changes made to that dictionary through other references show
 * through here.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IDictionaryEnumerator;

/** A dictionary that reads through to the one it wraps and refuses every change. */
public class ReadOnlyDictionary implements IDictionary {
    private final IDictionary dictionary;

    public ReadOnlyDictionary(IDictionary dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public boolean contains(Object key) {
        return dictionary.contains(key);
    }

    @Override
    public Object get_Item(Object key) {
        return dictionary.get_Item(key);
    }

    @Override
    public ICollection getKeys() {
        // The key and value collections are returned just as the wrapped dictionary gives them;
        // whether they allow changes is up to it.
        return dictionary.getKeys();
    }

    @Override
    public ICollection getValues() {
        return dictionary.getValues();
    }

    /**
     * Reported true whatever the wrapped dictionary says, since no entry can be added or removed
     * through this wrapper.
     */
    @Override
    public boolean isFixedSize() {
        return true;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public IDictionaryEnumerator iterator() {
        return dictionary.iterator();
    }

    @Override
    public int size() {
        return dictionary.size();
    }

    @Override
    public void copyTo(ArrayBase2 array, int index) {
        dictionary.copyTo(array, index);
    }

    @Override
    public Object getSyncRoot() {
        return dictionary.getSyncRoot();
    }

    @Override
    public boolean isSynchronized() {
        return dictionary.isSynchronized();
    }

    /**
     * Throws without reaching the wrapped dictionary, as do clear, set_Item and removeItem.
     */
    @Override
    public void addItem(Object key, Object value) {
        throw new UnsupportedOperationException("The dictionary is read-only.");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("The dictionary is read-only.");
    }

    @Override
    public void set_Item(Object key, Object value) {
        throw new UnsupportedOperationException("The dictionary is read-only.");
    }

    @Override
    public void removeItem(Object key) {
        throw new UnsupportedOperationException("The dictionary is read-only.");
    }
}
