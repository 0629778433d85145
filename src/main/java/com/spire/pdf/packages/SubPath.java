package com.spire.pdf.packages;

/**
 * One subpath of a path group: the run of segments from a move-to up to the
 * next, kept as the children of an element.
 */
public class SubPath extends ElementList3 {
    public SubPath(ObjectKeyMap attributes) {
        super(attributes);
    }
}
