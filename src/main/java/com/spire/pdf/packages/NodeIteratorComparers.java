package com.spire.pdf.packages;

import java.util.Comparator;

/** Orders of node iterators. */
public final class NodeIteratorComparers {

    /**
     * By the document position of each iterator's current node, latest first, so that the
     * iterator that is furthest behind comes last. Positions compare as the navigator gives
     * them: 0 before, 1 after, 2 the same node, 3 in another document.
     */
    public static final Comparator byPosition = new Comparator() {
        @Override
        public int compare(Object x, Object y) {
            int order = ((AbstractNodeIterator) x).getCurrent().comparePosition(((AbstractNodeIterator) y).getCurrent());
            switch (order) {
                case 2:
                    return 0;
                case 1:
                    return -1;
                default:
                    return 1;
            }
        }
    };

    private NodeIteratorComparers() {
    }
}
