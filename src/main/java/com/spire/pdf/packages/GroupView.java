package com.spire.pdf.packages;

/** The group properties of a property node, read through the node's entries. */
public class GroupView extends ObjectResolverBase {
    public GroupView(PropertyNode node) {
        super(node);
    }
}
