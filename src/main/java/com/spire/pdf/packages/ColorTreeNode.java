package com.spire.pdf.packages;

/**
 * A node of a color tree.
 */
public class ColorTreeNode {
    /**
     * Sums of the Red, Green and Blue values, used to get the node's average color.
     */
    public long redSum;
    public long greenSum;
    public long blueSum;

    /**
     * The total of pixels this node represent.
     */
    public int pixelCount;

    /**
     * The order of the node.
     */
    public int order;

    /**
     * The color index of the node.
     */
    public int colorIndex;

    /**
     * The depth of current node.
     */
    public int depth;

    /**
     * Determine if this node is leaf node.
     */
    public boolean leaf;

    /**
     * Represents the color tree parent node.
     */
    public ColorTreeNode parent;

    /**
     * An array of child nodes of the current node.
     */
    public ColorTreeNode[] children;

    /**
     * Represents the color tree object of this node belongs to.
     */
    public final ColorTree tree;

    /**
     * Initializes a new instance of the {@link ColorTreeNode} class.
     *
     * @param tree Represents the color tree object this node is created
     */
    public ColorTreeNode(ColorTree tree) {
        this.tree = tree;
        this.leaf = false;
        this.depth = 0;
        this.order = 0;
        this.children = new ColorTreeNode[8];
        for (int i = 0, k = 0; i < children.length; k = ++i) {
            children[k] = null;
        }
        this.pixelCount = 0;
        this.blueSum = 0;
        this.greenSum = 0;
        this.redSum = 0;
        this.colorIndex = 0;
    }

    /**
     * Get the average Red, Green and Blue value of this node.
     *
     * @return The average Red, Green and Blue color.
     */
    public int getColor() {
        final int ffOpaque = 0xFF000000;

        // Calculate the average of Red, Green and Blue compoents in this node.
        int red = (int) this.redSum / pixelCount & 0xFF;
        int green = (int) this.greenSum / pixelCount & 0xFF;
        int blue = (int) this.blueSum / pixelCount & 0xFF;

        // The alpha is always 0xFF.
        return ffOpaque | (red << 16) | (green << 8) | blue;
    }

    /**
     * Get count of leaf nodes of the this subtree.
     *
     * @return Leaf size.
     */
    public int getLeafCount() {
        if (leaf) {
            return 0;
        }

        int leafCount = 0;

        // Count leaf children and the leaves below the other children.
        for (int i = 0, k = 0; i < children.length; k = ++i) {
            if (children[k] != null) {
                if (children[k].leaf) {
                    leafCount++;
                } else {
                    leafCount += children[k].getLeafCount();
                }
            }
        }

        return leafCount;
    }
}
