package com.spire.pdf.packages;

/**
 * The action set that a destination's first, previous or next link points at, read from the link's node.
 */
public class LinkAction extends DefaultActionSet {
    public LinkAction(PropertyNode link) {
        super(link);
    }
}
