package com.spire.pdf.packages;

/**
 * The run view over the entries of a {@link PropertyNode}, as the node's other views are: each
 * getter of the view reads one entry and falls back to its default.
 */
public class PropertyRun extends ObjectResolverBase {
    public PropertyRun(PropertyNode node) {
        super(node);
    }
}
