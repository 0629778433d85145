/*
 * Presents an IList through the ReadOnlyCollection interface by forwarding each lookup, copy,
 * iteration and size query straight to the wrapped list. It keeps a reference rather than a copy,
 * so later changes to the list show through. It adds no checks of its own: index range, null
 * handling and synchronization all follow the wrapped list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

public class ListWrapper extends ReadOnlyCollection {
    private final IList list;

    /**
     * A null list is accepted here, but every later call then throws NullPointerException.
     */
    public ListWrapper(IList list) {
        this.list = list;
    }

    @Override
    public Object getItem(int index) {
        return list.get_Item(index);
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public void copyTo(ArrayBase2 array, int index) {
        list.copyTo(array, index);
    }

    @Override
    public Object getSyncRoot() {
        return list.getSyncRoot();
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public boolean isFixedSize() {
        return list.isFixedSize();
    }

    @Override
    public boolean isSynchronized() {
        return list.isSynchronized();
    }

    @Override
    public IEnumerator iterator() {
        return list.iterator();
    }

    @Override
    public int size() {
        return list.size();
    }
}
