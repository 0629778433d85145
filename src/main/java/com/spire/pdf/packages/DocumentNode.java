package com.spire.pdf.packages;

/**
 * The root of a scene of nodes that a node visitor walks: the scene's own transform, which the
 * visitor puts in front of the transforms of the nodes below it, and the nodes themselves.
 */
public class DocumentNode extends ElementList3 {
    private final TransformMatrix transform;

    public DocumentNode(TransformMatrix transform) {
        this.transform = transform;
    }

    /** The scene's transform, or null where the scene is not transformed. */
    public TransformMatrix getTransform() {
        return transform;
    }
}
