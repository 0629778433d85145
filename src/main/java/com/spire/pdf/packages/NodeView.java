package com.spire.pdf.packages;

/**
 * A view of a style property node (PropertyNode.createNode): the node whose entries it shows,
 * read through it as they are resolved there.
 */
public class NodeView {
    private final PropertyNode node;

    public NodeView(PropertyNode node) {
        this.node = node;
    }
}
