package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

/**
 * Represents the collection of values in a {@link MapHashtable}.
 */
public class ValuesCollection implements ICollection {
    private Iterator valueIterator;

    /**
     * Initializes a new instance of the {@link ValuesCollection} class with the values
     * of the specified {@link MapHashtable}.
     *
     * @param map the map whose values are viewed.
     */
    public ValuesCollection(MapHashtable map) {
        this.owner = map;
        this.valueIterator = MapHashtable.getBackingMap(map).values().iterator();
    }

    public static Iterator getValueIterator(ValuesCollection value)
    {
        return value.valueIterator;
    }

    public static Iterator setValueIterator(ValuesCollection value,Iterator valueIterator)
    {
        return value.valueIterator = valueIterator;
    }

    public final MapHashtable owner;

    @Override
    public void copyTo(ArrayBase2 array, int arrayIndex) {
        int index = arrayIndex;
        Iterator it = MapHashtable.getBackingMap(this.owner).values().iterator();
        while (it.hasNext()) {
            array.setItemAt(it.next(), index++);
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
        return new MapValueEnumerator(this);
    }

    @Override
    public int size() {
        return owner.size();
    }
}
