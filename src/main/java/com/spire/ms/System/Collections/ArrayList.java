/*
 * Extends java.util.ArrayList with .NET-style members such as get_Item, addItem, removeAt and
 * binarySearch. Every write override first calls checkWritable, so a copy made by readOnly throws
 * on any change. capacity only records what the constructor was given, for getCapacity. sync wraps
 * a list in SynchronizedList, which locks on the inner list's sync root and forwards each call to
 * it. The iterators are adapted to IEnumerator.
 */
package com.spire.ms.System.Collections;

import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.RuntimeType2;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A list of objects whose size grows as needed, with the members of the .NET ArrayList beside
 * those of java.util.ArrayList.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ArrayList extends java.util.ArrayList implements IList {
    // Set only on the copy made by readOnly; when true, every guarded write throws
    // UnsupportedOperationException.
    private boolean readOnly;
    // The capacity given to the constructor, kept for getCapacity; 0 when none was given.
    private int capacity;

    public ArrayList() {
    }

    public ArrayList(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    public ArrayList(Collection<?> items) {
        super(items);
    }

    public ArrayList(ICollection<?> items) {
        super(items.size());
        // Items are copied one at a time through add, in the order the collection yields them.
        for (Object item : items) {
            add(item);
        }
    }

    /** The items, in order, in a new array of the given element type. */
    public ArrayBase2 toArray(RuntimeType2 elementType) {
        // Builds an array of the element type through reflection. Array.set throws
        // IllegalArgumentException for an item that cannot be stored in it.
        Object array = java.lang.reflect.Array.newInstance(elementType.getJavaClass(), size());
        for (int i = 0; i < size(); i++) {
            java.lang.reflect.Array.set(array, i, get(i));
        }
        return ArrayBase2.asVector(array);
    }

    public static List toJava(ArrayList list) {
        // Returns the same object, not a copy, so changes through either reference show in both.
        return list;
    }

    public static ArrayList fromJava(List<?> list) {
        // An instance of this class comes back as it is. Any other list is copied, so later writes
        // don't reach the caller's list.
        return list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
    }

    /**
     * A list whose reads and writes are made one at a time, locked on the list that it wraps.
     */
    public static ArrayList sync(ArrayList list) {
        return new SynchronizedList(list);
    }

    public static ArrayList readOnly(ArrayList list) {
        // The copy is taken now, so later changes to the original list don't show in the read-only
        // one.
        ArrayList copy = new ArrayList((Collection<?>) list);
        copy.readOnly = true;
        return copy;
    }

    private void checkWritable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        return this;
    }

    public int getCapacity() {
        // A list made with 10 and holding 3 reports 10; holding 12, it reports 12.
        return Math.max(capacity, size());
    }

    public Object get_Item(int index) {
        return get(index);
    }

    // Goes through set, so the read-only check applies here too.
    public void set_Item(int index, Object value) {
        set(index, value);
    }

    @Override
    public Object set(int index, Object value) {
        checkWritable();
        return super.set(index, value);
    }

    @Override
    public boolean add(Object value) {
        checkWritable();
        return super.add(value);
    }

    @Override
    public void add(int index, Object value) {
        checkWritable();
        super.add(index, value);
    }

    @Override
    public Object remove(int index) {
        checkWritable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object value) {
        checkWritable();
        return super.remove(value);
    }

    @Override
    public void clear() {
        checkWritable();
        super.clear();
    }

    /**
     * Adds the value at the end of the list and returns its index.
     */
    public int addItem(Object value) {
        add(value);
        // Because add runs first, a read-only list throws before any index is worked out.
        return size() - 1;
    }

    public void addRange(Collection<?> items) {
        checkWritable();
        for (Object item : items) {
            add(item);
        }
    }

    public void addRange(Object[] items) {
        // Each add checks on its own, so on a read-only list the first item throws; an empty array
        // changes nothing.
        for (Object item : items) {
            add(item);
        }
    }

    public void removeItem(Object value) {
        remove(value);
    }

    /** Walks the items in order. */
    @Override
    public IEnumerator iterator() {
        return enumeratorOf(super.iterator());
    }

    // Adapts a java.util.Iterator to IEnumerator by forwarding hasNext, next and remove.
    private static IEnumerator enumeratorOf(final java.util.Iterator items) {
        return new IEnumerator() {
            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            public Object next() {
                return items.next();
            }

            @Override
            public void remove() {
                items.remove();
            }
        };
    }

    public void insertItem(int index, Object value) {
        add(index, value);
    }

    /** A read-only list is also fixed in size. */
    public boolean isFixedSize() {
        return readOnly;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void removeAt(int index) {
        remove(index);
    }

    public void reverse() {
        checkWritable();
        Collections.reverse(this);
    }

    public void sort() {
        // A null comparator sorts by natural order, so every item must be Comparable.
        sort((Comparator) null);
    }

    @Override
    public void sort(Comparator comparer) {
        checkWritable();
        super.sort(comparer);
    }

    /**
     * Searches the sorted list for the value; returns its index, or the bitwise complement of the
     * index where it would be inserted.
     */
    public int binarySearch(Object value) {
        // The list must already be sorted by natural order. For [1, 3, 5], searching 4 gives
        // insertion point 2 and returns ~2 = -3.
        return Collections.binarySearch((List) this, value);
    }

    public void copyTo(ArrayBase2 array, int index) {
        for (int i = 0; i < size(); i++) {
            // Item i goes to slot index + i of the target array.
            array.setRaw(get(i), index + i);
        }
    }

    /**
     * A shallow copy of the list: the same elements in a new list.
     */
    public Object deepClone() {
        // The readOnly flag is not carried over, so the copy of a read-only list can be changed.
        return new ArrayList((Collection<?>) this);
    }

    // Each override locks the inner list's sync root, then forwards the call to the inner list,
    // which holds the items.
    private static final class SynchronizedList extends ArrayList {
        private final ArrayList inner;

        SynchronizedList(ArrayList inner) {
            this.inner = inner;
        }

        @Override
        public boolean isSynchronized() {
            return true;
        }

        @Override
        public Object getSyncRoot() {
            // Sharing the inner list's lock means code that synchronizes on inner.getSyncRoot()
            // excludes calls made through this wrapper.
            return inner.getSyncRoot();
        }

        @Override
        public int size() {
            synchronized (getSyncRoot()) {
                return inner.size();
            }
        }

        @Override
        public Object get(int index) {
            synchronized (getSyncRoot()) {
                return inner.get(index);
            }
        }

        @Override
        public Object set(int index, Object value) {
            synchronized (getSyncRoot()) {
                return inner.set(index, value);
            }
        }

        @Override
        public boolean add(Object value) {
            synchronized (getSyncRoot()) {
                return inner.add(value);
            }
        }

        @Override
        public void add(int index, Object value) {
            synchronized (getSyncRoot()) {
                inner.add(index, value);
            }
        }

        @Override
        public Object remove(int index) {
            synchronized (getSyncRoot()) {
                return inner.remove(index);
            }
        }

        @Override
        public boolean remove(Object value) {
            synchronized (getSyncRoot()) {
                return inner.remove(value);
            }
        }

        @Override
        public void clear() {
            synchronized (getSyncRoot()) {
                inner.clear();
            }
        }

        @Override
        public int indexOf(Object value) {
            synchronized (getSyncRoot()) {
                return inner.indexOf(value);
            }
        }

        @Override
        public boolean isEmpty() {
            synchronized (getSyncRoot()) {
                return inner.isEmpty();
            }
        }

        @Override
        public Object[] toArray() {
            synchronized (getSyncRoot()) {
                return inner.toArray();
            }
        }

        @Override
        public Object[] toArray(Object[] array) {
            synchronized (getSyncRoot()) {
                return inner.toArray(array);
            }
        }

        @Override
        public IEnumerator iterator() {
            synchronized (getSyncRoot()) {
                // A copy is taken under the lock, so the walk sees the items as they were then and
                // is not affected by later changes.
                return enumeratorOf(new java.util.ArrayList(inner).iterator());
            }
        }
    }
}
