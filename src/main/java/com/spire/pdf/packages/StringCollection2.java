package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.List;

/**
 * String collection support.
 */
public class StringCollection2 implements IGenericEnumerable<String> {

    private List items;

    private List ensureItems() {
        if (this.items == null) {
            this.items = new List();
        }
        return this.items;
    }

    /**
     * Returns the number of elements in the collection.
     *
     * @return the element count.
     */
    public int getCount() {
        return this.ensureItems().size();
    }

    /**
     * Indicates whether the specified object is in the collection.
     *
     * @param item the object to locate.
     * @return {@code true} if present, otherwise {@code false}.
     */
    public boolean contains3(String item) {
        return this.ensureItems().contains(item);
    }

    /**
     * Retrieves the element at the specified index.
     *
     * @param index the zero-based position.
     * @return the element at {@code index}.
     */
    public String getItem(int index) {
        return (String) this.ensureItems().get_Item(index);
    }

    /**
     * Provides a non-generic enumerator.
     *
     * @return an enumerator over the elements.
     */
    @Override
    public IGenericEnumerator iterator() {
        return this.getTypedEnumerator();
    }

    /**
     * Provides a type-safe enumerator.
     *
     * @return an enumerator of elements.
     */
    public IGenericEnumerator<String> getTypedEnumerator() {
        return this.ensureItems().iterator();
    }
}
