package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Steps through the entries of a serialization info: hasNext moves to the next entry and tells
 * whether there is one; the other methods read the entry it stands on.
 */
public class ElementEnumerator {

    private final ArrayList entries;
    private int index = -1;

    public ElementEnumerator(ArrayList entries) {
        this.entries = entries;
    }

    public boolean hasNext() {
        if (index < entries.size()) {
            index++;
        }
        return index < entries.size();
    }

    private SerializationEntry current() {
        if (index < 0 || index >= entries.size()) {
            throw new IllegalStateException("the enumerator stands on no entry");
        }
        return (SerializationEntry) entries.get(index);
    }

    /** The type of the current entry. */
    public RuntimeType2 nextValue() {
        return current().getObjectType();
    }

    /** The name of the current entry. */
    public String nextText() {
        return current().getName();
    }

    /** The value of the current entry. */
    public Object nextObjectValue() {
        return current().getValue();
    }
}
