package com.spire.pdf.packages;

/**
 * The cell properties of a property node, as the node hands them out for a table cell.
 */
public class CellView {
    private final PropertyNode node;

    public CellView(PropertyNode node) {
        this.node = node;
    }
}
