package com.spire.pdf.packages;

/**
 * A node of an adaptive Huffman tree: its place in the node array, its weight
 * ({@link #size}), and for a leaf the symbol it stands for ({@link #rank}).
 */
public class TreeNode2 {
    public int index;
    public int rank;
    public int size;
    public TreeNode2 parent;
    public TreeNode2 left;
    public TreeNode2 right;

    public boolean isLeaf() {
        return this.left == null && this.right == null;
    }

    public void setLeft(TreeNode2 node) {
        this.left = node;
        node.parent = this;
    }

    public void setRight(TreeNode2 node) {
        this.right = node;
        node.parent = this;
    }

    /** Sets the weight of each inner node below and here to the sum of its children's. */
    public int recalculateSize() {
        if (!isLeaf()) {
            this.size = (this.left == null ? 0 : this.left.recalculateSize())
                    + (this.right == null ? 0 : this.right.recalculateSize());
        }
        return this.size;
    }
}
