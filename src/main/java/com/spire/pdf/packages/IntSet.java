/*
 * Stores a set of ints as keys of a Hashtable, with each key also used as its value, and exposes
 * the keys for iteration. The dirty flag is separate from the contents: add, removeItem and clear
 * never change it, so callers set it with markDirty and markClean.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public class IntSet implements IEnumerable {
    private boolean dirty;
    private Hashtable items = new Hashtable();

    public void add(int item){
        items.addItem(item, item);
    }

    public boolean contains(int item){
        return items.containsKey(item);
    }

    public int size4(){
        return items.keySet().size();
    }

    public void removeItem(int item){
        // Boxing with Integer.valueOf makes the key equal to the autoboxed Integer that add
        // stored.
        items.remove(Integer.valueOf(item));
    }

    public void clear(){
        items.clear();
    }

    public void markClean(){
        this.dirty = false;
    }

    public boolean isDirty(){
        return this.dirty;
    }

    public void markDirty(){
        this.dirty = true;
    }

    @Override
    public IEnumerator iterator() {
        return items.getKeys().iterator();
    }
}
