/*
 * A Collection whose items each carry a key, taken from the abstract getKeyForItem and compared
 * with the chosen comparer. Lookups by key go through a Dictionary when one exists and otherwise
 * scan the list. The dictionary is created at construction when the threshold is 0, or is built
 * from all items once size exceeds a positive threshold; with a threshold of -1 it is never built.
 * insertItem, removeAt, setItem and clear update the dictionary together with the list, so changes
 * to one must be mirrored in the other.
 */
package com.spire.ms.System.Collections.ObjectModel;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.EqualityComparer;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.spire.ms.System.Collections.Generic.KeyNotFoundException;
import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.Crc32;
import com.spire.pdf.packages.Marker;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.StringLookupB;

@Marker
public abstract class KeyedCollection<TKey, TItem> extends Collection<TItem>
{
    private int indexOfKey(final TKey key) {
        // Scans from the end backwards, returning the highest matching index, or -1 when no key
        // matches.
        for (int i = this.size() - 1; i >= 0; --i) {
            final TKey curKey = this.getKeyForItem(super.get_Item(i));
            if (this.comparer.equals(key, curKey)) {
                return i;
            }
        }
        return -1;
    }

    public IGenericDictionary<TKey, TItem> getDictionary() {
        return this.dictionary;
    }

    /**
     * The item must be present and newKey unused. A newKey equal to the current key returns at
     * once. With a dictionary, the entry is moved to newKey, and failure to remove the old key
     * throws.
     */
    public void changeKey(final TItem item, final TKey newKey) {
        if (!this.containsItem(item)) {
            throw new ArgumentException();
        }
        final TKey oldKey = this.getKeyForItem(item);
        if (this.comparer.equals(oldKey, newKey)) {
            return;
        }
        if (this.containsKey(newKey)) {
            throw new ArgumentException();
        }
        if (this.dictionary != null) {
            if (!this.dictionary.removeItemByKey(oldKey)) {
                throw new ArgumentException();
            }
            this.dictionary.addItem(newKey, item);
        }
    }

    @Override
    public void clear() {
        // Clears the dictionary first, then the list through the base.
        if (this.dictionary != null) {
            this.dictionary.clear();
        }
        super.clear();
    }

    public boolean containsKey(final TKey key) {
        return (this.dictionary != null) ? this.dictionary.containsKey(key) : (this.indexOfKey(key) >= 0);
    }

    public IGenericEqualityComparer<TKey> getComparer() {
        return this.comparer;
    }

    @Override
    public TItem get_Item(final int index) {
        // with integer keys the index is looked up as a key
        if (this.dictionary != null && this.dictionary.getKeys().size() > 0) {
            final IGenericEnumerator<TKey> en = this.dictionary.getKeys().iterator();
            if (en.hasNext()) {
                final TKey curKey = (TKey)en.next();
                if (curKey instanceof Integer) {
                    // For an Integer-keyed collection, get_Item(0) returns the item whose key is
                    // 0, not the item at position 0. Only the first key is inspected to make this
                    // choice.
                    return this.get_Item((TKey)Integer.valueOf(index));
                }
            }
        }
        return super.get_Item(index);
    }

    /**
     * On the dictionary path, a missing key is handled by Dictionary.get_Item; on the scan path,
     * KeyNotFoundException is thrown.
     */
    public TItem get_Item(final TKey key) {
        if (this.dictionary != null) {
            return this.dictionary.get_Item(key);
        }
        final int index = this.indexOfKey(key);
        if (index < 0) {
            throw new KeyNotFoundException();
        }
        return super.get_Item(index);
    }

    public abstract TKey getKeyForItem(final TItem item);

    @Override
    public void insertItem(final int index, final TItem item) {
        // Rejects a null or duplicate key before the list changes, then adds the dictionary entry
        // after the list insert. For example, with a threshold of 2, the third insert makes size 3
        // > 2, and all three items are loaded into a new dictionary.
        final TKey key = this.getKeyForItem(item);
        if (key == null) {
            throw new NullValueException(Crc32.decodeString(""));
        }
        if (this.dictionary != null && this.dictionary.containsKey(key)) {
            throw new ArgumentException(StringLookupB.decodeString(""));
        }
        if (this.dictionary == null) {
            for (int j = 0; j < this.size(); ++j) {
                final TKey curKey = this.getKeyForItem(super.get_Item(j));
                if (this.comparer.equals(key, curKey)) {
                    throw new ArgumentException(Crc32.decodeString(""));
                }
            }
        }
        super.insertItem(index, item);
        if (this.dictionary != null) {
            this.dictionary.addItem(key, item);
        }
        else if (this.threshold != -1 && this.size() > this.threshold) {
            // past the threshold, build the lookup dictionary from all items
            this.dictionary = new Dictionary<TKey, TItem>(this.comparer);
            for (int k = 0; k < this.size(); ++k) {
                final TItem curItem = super.get_Item(k);
                this.dictionary.addItem(this.getKeyForItem(curItem), curItem);
            }
        }
    }

    @Override
    public void removeAt(final int index) {
        // The key is read from the item still at index, so the dictionary entry is removed before
        // the list removal.
        if (this.dictionary != null) {
            final TItem item = super.get_Item(index);
            final TKey key = this.getKeyForItem(item);
            this.dictionary.removeItemByKey(key);
        }
        super.removeAt(index);
    }

    public boolean removeByKey(final TKey key) {
        boolean result = false;
        // Looks up the item and removes it through the base removeItem, which dispatches to this
        // class's removeAt and so also drops the dictionary entry.
        if (this.dictionary != null) {
            final Object[] outputValue = { null };
            final boolean tmpResult = this.dictionary.tryGetValue(key, outputValue);
            final TItem value = (TItem)outputValue[0];
            if (tmpResult) {
                result = super.removeItem(value);
            }
        }
        else {
            final int index = this.indexOfKey(key);
            if (index != -1) {
                this.removeAt(index);
                result = true;
            }
        }
        return result;
    }

    @Override
    public void setItem(final int index, final TItem item) {
        // Replaces the old item's dictionary entry with the new item's before the list slot is
        // overwritten.
        if (this.dictionary != null) {
            this.dictionary.removeItemByKey(this.getKeyForItem(super.get_Item(index)));
            this.dictionary.addItem(this.getKeyForItem(item), item);
        }
        super.setItem(index, item);
    }

    public KeyedCollection() {
        this(null, 0);
    }

    public KeyedCollection(final IGenericEqualityComparer<TKey> comparer) {
        this(comparer, 0);
    }

    /**
     * A null comparer falls back to the default comparer; a threshold of 0 builds the dictionary
     * immediately.
     */
    public KeyedCollection(final IGenericEqualityComparer<TKey> comparer, final int dictionaryCreationThreshold) {
        if (comparer != null) {
            this.comparer = comparer;
        }
        else {
            this.comparer = new EqualityComparer.DefaultComparer<TKey>();
        }
        this.threshold = dictionaryCreationThreshold;
        if (dictionaryCreationThreshold == 0) {
            this.dictionary = new Dictionary<TKey, TItem>(this.comparer);
        }
    }

    private IGenericEqualityComparer<TKey> comparer;

    /**
     * -1 never builds a dictionary, 0 builds it in the constructor, and a positive value builds it
     * once size exceeds it.
     */
    private int threshold;

    /**
     * Key-to-item index kept in step with the list; null while keys are found by scanning.
     */
    private Dictionary<TKey, TItem> dictionary;
}
