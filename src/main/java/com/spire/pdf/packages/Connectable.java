package com.spire.pdf.packages;

/**
 * A chart node that joins two others: the node it starts from and the node it ends at.
 */
public interface Connectable {
    LayoutNode getStartNode();

    LayoutNode getEndNode();
}
