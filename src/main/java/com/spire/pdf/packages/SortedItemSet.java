/*
 * A set kept in a SortedList, keyed by KeyNormalizer.normalize of each item, with the item itself
 * stored as the value. add, remove and contains all normalize first, so two items with the same
 * normalized key count as one, and iteration yields the stored items in key order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.SortedList;

public class SortedItemSet implements ItemCollection8 {
    private SortedList entries;

    public SortedItemSet() {
        this.entries = new SortedList();
    }

    private SortedItemSet(SortedList sortedList) {
        this.entries = sortedList;
    }

    public static SortedItemSet ofDefault() {
        // Keys are ordered and matched by the given comparator instead of their natural order.
        return new SortedItemSet(new SortedList(CaseInsensitiveComparator.INSTANCE));
    }

    public static SortedItemSet ofAlternate() {
        return new SortedItemSet(new SortedList(AlternateKeyComparator.INSTANCE));
    }

    @Override
    public boolean remove(Object objectParam) {
        Object key = KeyNormalizer.normalize(objectParam);
        // Returns false without changing anything when the key is absent.
        if (!this.entries.contains(key)) {
            return false;
        }
        this.entries.removeItem(key);
        return true;
    }

    @Override
    public int count() {
        return this.entries.size();
    }

    @Override
    public boolean contains(Object objectParam) {
        return this.entries.contains(KeyNormalizer.normalize(objectParam));
    }

    @Override
    public void clear() {
        this.entries.clear();
    }

    @Override
    public IEnumerator iterator() {
        // Iterates the values, not the keys, so callers get the items as they were added.
        return this.entries.getValueList().iterator();
    }

    @Override
    public boolean add(Object objectParam) {
        Object key = KeyNormalizer.normalize(objectParam);
        // A duplicate key keeps the first item and returns false, and the new item is not stored.
        if (this.entries.contains(key)) {
            return false;
        }
        this.entries.addItem(key, objectParam);
        return true;
    }
}
