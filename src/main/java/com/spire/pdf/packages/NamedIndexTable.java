/*
 * Looks names up in a Hashtable of integer indexes and leaves what selecting an index does to
 * subclasses; getIndex throws NullPointerException for a name that is absent.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public abstract class NamedIndexTable {
    public int index;
    public Hashtable<String, Integer> indexByName = new Hashtable<>();

    public int getIndex(String name) {
        Object i = this.indexByName.get(name);
        return ((Integer) i).intValue();
    }

    public abstract void selectIndex(int i);
}
