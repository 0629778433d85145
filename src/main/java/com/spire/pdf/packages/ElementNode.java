package com.spire.pdf.packages;

/**
 * A node of a scene that a node visitor walks: its transform relative to the node above it, and
 * the nodes below it.
 */
public class ElementNode extends ElementList3 {
    private final TransformMatrix transform;

    public ElementNode(TransformMatrix transform) {
        this.transform = transform;
    }

    /** The node's transform, or null where the node is not transformed. */
    public TransformMatrix getTransform() {
        return transform;
    }
}
