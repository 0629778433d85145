package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * Collection Enumeration type.
 */
public final class CollectionEnumerator implements IEnumerator {

    private SignerSettings collection;
    private int index;

    /**
     * Initializes a new instance of the CollectionEnumerator class.
     * 
     * @param collection
     *            The collection to be enumerated.
     */
    public CollectionEnumerator(SignerSettings collection) {
        this.collection = collection;
        index = -1;

    }

    /**
     * Always throws.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Resets enumerator to beginning state.
     */
    @Override
    public void reset() {
        index = -1;
    }

    /**
     * Moves to next item if possible.
     * 
     * @return true if can move to next item.
     */
    @Override
    public boolean hasNext() {
        // Initially index = -1, when move to next index is 0;
        index++;
        if (index < collection.size()) {
            return true;
        } else {
            index = collection.size() - 1;
            return false;
        }

    }

    /**
     * Gets the current item.
     * 
     * @return The current item, if any.
     */
    @Override
    public RawExtension next() {
        if (index < 0) {
            throw new CalendarException();
        }

        return collection.getItem(index);
    }

}
