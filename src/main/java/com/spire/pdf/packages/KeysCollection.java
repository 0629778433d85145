/*
 * Exposes the keys of a MapHashtable as an ICollection without keeping a copy of them. Every
 * member reads the owner's backing map through MapHashtable.getBackingMap at the moment it is
 * called, so puts and removes made on the owner later show up here. Copying and enumeration both
 * follow the backing key set's own order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

/**
 * Represents the collection of keys in a {@link MapHashtable}.
 */
public class KeysCollection implements ICollection {
    public final MapHashtable owner;

    public KeysCollection(MapHashtable map) {
        this.owner = map;
    }

    @Override
    public void copyTo(ArrayBase2 array, int arrayIndex) {
        // Keys fill consecutive slots starting at arrayIndex; with three keys and arrayIndex 2
        // they land in slots 2, 3 and 4.
        int index = arrayIndex;
        for (Object key : MapHashtable.getBackingMap(this.owner).keySet()) {
            array.setItemAt(key, index++);
        }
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
    public IEnumerator iterator() {
        return new IEnumerator() {
            private Iterator keys = MapHashtable.getBackingMap(owner).keySet().iterator();

            @Override
            public boolean hasNext() {
                return keys.hasNext();
            }

            @Override
            public Object next() {
                return keys.next();
            }

            @Override
            public void remove() {
                keys.remove();
            }

            @Override
            public void reset() {
                // Restarts from a fresh iterator over the current key set, so keys added since the
                // enumerator was made are seen as well.
                keys = MapHashtable.getBackingMap(owner).keySet().iterator();
            }
        };
    }

    @Override
    public int size() {
        // The count comes from the owner rather than from the backing key set.
        return owner.size();
    }
}
