/*
 * A growable list of long values backed by a List<Long>. Each value is boxed on insert and unboxed
 * on read. The add, addInt, size and get methods only delegate to append, appendInt, count and
 * getAt.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class LongList {

    private List<Long> values;

    public LongList(int initialCapacity) {
        this.values = new List<Long>(initialCapacity);
    }

    //Operations
    public void append(long value) {
        Long o = Long.valueOf(value);
        values.add(o);
    }

    public void appendInt(int value) {
        values.add(Long.valueOf(value));
    }

    public int count() {
        return values.size();
    }

    public void setAt(int index, long value) {
        values.set_Item(index, value);
    }

    public long getAt(int index) {
        Long o = values.get_Item(index);
        // Unboxing here cannot meet null, because every insert path boxes a primitive.
        return o;
    }

    // The same operations under the names the font table callers use.
    public void add(long value) {
        append(value);
    }

    public void addInt(int value) {
        appendInt(value);
    }

    public int size() {
        return count();
    }

    public long get(int index) {
        return getAt(index);
    }
}
