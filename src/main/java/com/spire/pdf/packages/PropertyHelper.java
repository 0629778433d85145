package com.spire.pdf.packages;

/**
 * A typed view over the entries of a {@link PropertyNode}, as the node's other views are: each
 * getter of the view reads one entry and falls back to its default.
 */
public class PropertyHelper extends ObjectResolverBase {
    public PropertyHelper(PropertyNode node) {
        super(node);
    }
}
