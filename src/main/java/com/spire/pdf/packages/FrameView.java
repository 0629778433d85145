package com.spire.pdf.packages;

/** The frame properties of a property node, read through the node's entries. */
public class FrameView extends ObjectResolverBase {
    public FrameView(PropertyNode node) {
        super(node);
    }
}
