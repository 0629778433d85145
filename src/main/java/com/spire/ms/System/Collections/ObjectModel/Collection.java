/*
 * Wraps an IGenericList and forwards operations to it. Adds, removals and replacements pass
 * through insertItem, removeAt and setItem, so a subclass can override those methods to see every
 * change. getICollection and getIList build non-generic views over the same list; the IList view's
 * mutators call back into this object's overridable methods, so both views follow a subclass's
 * rules. The sync root comes from the wrapped list when it is an ICollection; otherwise it is
 * created lazily under syncLock.
 */
package com.spire.ms.System.Collections.ObjectModel;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.Marker;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.TypeUtil;

@Marker
public class Collection<T>
    implements IGenericList<T>
{

    @Override
    public void addItem(final T item) {
        // Appends by inserting at size(), so an override of insertItem sees every add.
        this.insertItem(this.list.size(), item);
    }

    @Override
    public void clear() {
        this.list.clear();
    }

    @Override
    public boolean containsItem(final T item) {
        return this.list.containsItem(item);
    }

    @Override
    public void copyToTArray(final T[] array, final int index) {
        this.list.copyToTArray(array, index);
    }

    /**
     * A view with no mutators; copyTo unwraps the vector to its raw Object[] and copies through
     * the wrapped list.
     */
    public ICollection getICollection() {
        return new ICollection() {
            @Override
            public int size() {
                return Collection.getListOf(Collection.this).size();
            }

            @Override
            public void copyTo(final ArrayBase2 vector, final int index) {
                Collection.getListOf(Collection.this).copyToTArray((Object[])ArrayBase2.getRawArray(vector), index);
            }

            @Override
            public Object getSyncRoot() {
                return Collection.getSyncRootOf(Collection.this);
            }

            @Override
            public boolean isSynchronized() {
                return false;
            }

            @Override
            public IEnumerator iterator() {
                return Collection.getListOf(Collection.this).iterator();
            }
        };
    }

    /**
     * Non-generic list view over the same list. addItem records size() before inserting, so for a
     * list of 3 items it returns 3, the position the item lands at. contains, indexOf and get_Item
     * read the list directly, while mutators go through this object's hooks.
     */
    public IList getIList() {
        return new IList() {
            @Override
            public int addItem(final Object value) {
                final int index = Collection.getListOf(Collection.this).size();
                Collection.this.insertItem(index, (T) value);
                return index;
            }

            @Override
            public void clear() {
                Collection.this.clear();
            }

            @Override
            public boolean contains(final Object value) {
                return Collection.getListOf(Collection.this).containsItem(value);
            }

            @Override
            public int indexOf(final Object value) {
                return Collection.getListOf(Collection.this).indexOfItem(value);
            }

            @Override
            public void insertItem(final int index, final Object value) {
                Collection.this.insertItem(index, (T) value);
            }

            @Override
            public boolean isFixedSize() {
                return false;
            }

            @Override
            public boolean isReadOnly() {
                return Collection.getListOf(Collection.this).isReadOnly();
            }

            @Override
            public void removeItem(final Object value) {
                Collection.this.removeItem((T) value);
            }

            @Override
            public void removeAt(final int index) {
                Collection.this.removeAt(index);
            }

            @Override
            public Object get_Item(final int index) {
                return Collection.getListOf(Collection.this).get_Item(index);
            }

            @Override
            public void set_Item(final int index, final Object value) {
                Collection.this.setItem(index, (T) value);
            }

            @Override
            public void copyTo(final ArrayBase2 vector, final int index) {
                Collection.this.copyToTArray((T[])(Object[])ArrayBase2.getRawArray(vector), index);
            }

            @Override
            public int size() {
                return Collection.getListOf(Collection.this).size();
            }

            @Override
            public Object getSyncRoot() {
                return Collection.getSyncRootOf(Collection.this);
            }

            @Override
            public boolean isSynchronized() {
                return false;
            }

            @Override
            public IEnumerator iterator() {
                return Collection.getListOf(Collection.this).iterator();
            }
        };
    }

    public Object getSyncRoot() {
        return this.getOrCreateSyncRoot();
    }

    @Override
    public T get_Item(final int index) {
        return this.list.get_Item(index);
    }

    @Override
    public int indexOfItem(final T item) {
        return this.list.indexOfItem(item);
    }

    @Override
    public void insertItem(final int index, final T item) {
        this.list.insertItem(index, item);
    }

    @Override
    public boolean isReadOnly() {
        return this.list.isReadOnly();
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return this.list.iterator();
    }

    public IGenericList<T> getList() {
        return this.list;
    }

    @Override
    public void removeAt(final int index) {
        this.list.removeAt(index);
    }

    @Override
    public boolean removeItem(final T item) {
        // Finds the index that indexOfItem reports and removes through removeAt, so subclass hooks
        // run. When the item is absent, it returns false and changes nothing.
        final int index = this.indexOfItem(item);
        if (index == -1) {
            return false;
        }
        this.removeAt(index);
        return true;
    }

    /**
     * Creates its own List and takes that list's sync root up front.
     */
    public Collection() {
        this.syncLock = new Object();
        final List<T> list = new List<T>();
        this.syncRoot = list.getSyncRoot();
        this.list = (IGenericList<T>)list;
    }

    /**
     * The list is kept by reference, so changes made to it elsewhere show through this collection.
     * syncRoot stays null until first requested.
     */
    public Collection(final IGenericList<T> list) {
        this.syncLock = new Object();
        if (list == null) {
            throw new NullValueException("list");
        }
        this.list = list;
    }

    // uses the wrapped list's sync root when it is an ICollection, otherwise creates one lazily
    private Object getOrCreateSyncRoot() {
        if (this.syncRoot == null) {
            // A null result is treated as the list not being an ICollection.
            final ICollection coll = TypeUtil.safeCast(this.list, ICollection.class);
            if (coll != null) {
                this.syncRoot = coll.getSyncRoot();
            }
            else {
                synchronized (this.syncLock) {
                    // The second null check inside the lock keeps a caller that waited on syncLock
                    // from replacing an object that another caller already created.
                    if (this.syncRoot == null) {
                        this.syncRoot = new Object();
                    }
                }
            }
        }
        return this.syncRoot;
    }

    /**
     * Replacement hook; set_Item routes through it so overrides apply.
     */
    public void setItem(final int index, final T item) {
        this.list.set_Item(index, item);
    }

    @Override
    public void set_Item(final int index, final T item) {
        this.setItem(index, item);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    /**
     * Static accessors that the anonymous views use to reach the enclosing instance's private list
     * and sync root.
     */
    public static Object getSyncRootOf(final Collection instance) {
        return instance.getOrCreateSyncRoot();
    }

    public static IGenericList getListOf(final Collection instance) {
        return instance.list;
    }

    /**
     * Lock used only when creating a fallback sync root.
     */
    private Object syncLock;

    private Object syncRoot;

    private IGenericList<T> list;
}
