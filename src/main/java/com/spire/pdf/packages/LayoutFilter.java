package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * A list of layout nodes, in order; as a filter, the nodes it holds are the
 * ones to leave out.
 */
public class LayoutFilter extends ArrayList<ChildNode2> {

    public void addItem(ChildNode2 node) {
        add(node);
    }

    public void clearItems() {
        clear();
    }

    /** Drops every node the other list holds. */
    public void excludeAll(LayoutFilter other) {
        removeAll(other);
    }

    public boolean isExcluded(ChildNode2 node) {
        return contains(node);
    }

    public void removeItem(ChildNode2 node) {
        remove(node);
    }
}
