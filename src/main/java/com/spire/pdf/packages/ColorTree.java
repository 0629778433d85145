package com.spire.pdf.packages;

/**
 * A color tree: the octree its {@link ColorTreeNode}s belong to, grown from one root node.
 */
public class ColorTree {

    /** The root node of the tree. */
    public final ColorTreeNode root = new ColorTreeNode(this);
}
