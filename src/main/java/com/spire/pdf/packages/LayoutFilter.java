package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A list of layout nodes, in order; as a filter, the nodes it holds are the
 * ones to leave out.
 */
public class LayoutFilter extends ArrayList<ChildNode2> {

    /**
     * Walks the nodes as the layout passes read them: hasNext moves to the next node and tells
     * whether there is one, next gives the node moved to (as often as it is asked).
     */
    @Override
    public Iterator<ChildNode2> iterator() {
        return new Iterator<ChildNode2>() {
            private int index = -1;

            @Override
            public boolean hasNext() {
                if (this.index < size()) {
                    this.index++;
                }
                return this.index < size();
            }

            @Override
            public ChildNode2 next() {
                if (this.index < 0 || this.index >= size()) {
                    throw new NoSuchElementException();
                }
                return get(this.index);
            }
        };
    }

    public void addItem(ChildNode2 node) {
        add(node);
    }

    public void clearItems() {
        clear();
    }

    public boolean isExcluded(ChildNode2 node) {
        return contains(node);
    }

    public void removeItem(ChildNode2 node) {
        remove(node);
    }
}
