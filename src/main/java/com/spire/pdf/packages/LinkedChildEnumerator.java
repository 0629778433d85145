package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * Walks a node's children in order, from the first (the one after the last in the ring)
 * round to the last.
 */
public class LinkedChildEnumerator implements IEnumerator {
    private final LinkedChildHolder parent;
    private LinkedDomNode current;
    private boolean passedLast;

    public LinkedChildEnumerator(LinkedChildHolder parent) {
        this.parent = parent;
    }

    @Override
    public boolean hasNext() {
        LinkedDomNode last = parent.getLastLinkedChild();
        if (last == null || passedLast) {
            return false;
        }
        current = current == null ? last.getNextNode() : current.getNextNode();
        if (current == last) {
            passedLast = true;
        }
        return true;
    }

    @Override
    public Object next() {
        if (current == null) {
            throw new IllegalStateException();
        }
        return current;
    }

    @Override
    public void reset() {
        current = null;
        passedLast = false;
    }
}
