package com.spire.pdf.packages;

/** The image properties of a property node, read through the node's entries. */
public class ImageView extends ObjectResolverBase {
    public ImageView(PropertyNode node) {
        super(node);
    }
}
