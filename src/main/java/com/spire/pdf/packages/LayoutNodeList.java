package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The layout nodes of a chart's plot area, in order; a node is found by its position or its index.
 */
public class LayoutNodeList {
    private final ArrayList children = new ArrayList();

    public ArrayList getChildren() {
        return this.children;
    }

    /** The node at the position in the list. */
    public LayoutNode getNode(int position) {
        return (LayoutNode) this.children.get(position);
    }

    /** The node with the index, or null when there is none. */
    public LayoutNode getSeries(int index) {
        for (Object child : this.children) {
            LayoutNode node = (LayoutNode) child;
            if (node.getIndex() == index) {
                return node;
            }
        }
        return null;
    }
}
