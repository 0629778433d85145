package com.spire.pdf.packages;

/**
 * The box properties of a property node (its borders, margins and padding), as the node hands
 * them out for a box.
 */
public class BoxView {
    private final PropertyNode node;

    public BoxView(PropertyNode node) {
        this.node = node;
    }
}
