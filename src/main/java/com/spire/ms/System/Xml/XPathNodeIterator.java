package com.spire.ms.System.Xml;

/**
 * Walks a set of nodes that an XPath expression selected, one at a time.
 */
public abstract class XPathNodeIterator {

    /** The navigator on the node the iterator stands on. */
    public abstract XPathNavigator getCurrent();

    /** The position of the current node, counted from 1; 0 before the first move. */
    public abstract int getCurrentPosition();

    /** Moves to the next node of the set; false when there is none. */
    public abstract boolean moveNext();

    /** An independent copy that stands where this one stands. */
    public abstract XPathNodeIterator deepClone();

    /** The number of nodes in the set, counted on a copy so that this one doesn't move. */
    public int getCount() {
        XPathNodeIterator copy = deepClone();
        while (copy.moveNext()) {
            // count by moving to the end
        }
        return copy.getCurrentPosition();
    }
}
