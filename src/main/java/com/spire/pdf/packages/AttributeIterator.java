/*
 * Enumerates an ArrayList of signer entries by position. index starts before the first item, next
 * advances it and casts the item, and reset returns to that start.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;

/** Walks the attributes of an attribute collection, in order. */
public final class AttributeIterator implements IEnumerator<SignerOptions> {

    private final ArrayList attributes;
    private int index = -1;

    public AttributeIterator(ArrayList attributes) {
        this.attributes = attributes;
    }

    @Override
    public boolean hasNext() {
        return index + 1 < attributes.size();
    }

    @Override
    public SignerOptions next() {
        // Past the end it throws rather than reading outside the list.
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        index++;
        return (SignerOptions) attributes.get_Item(index);
    }

    @Override
    public void reset() {
        index = -1;
    }
}
