package com.spire.pdf.packages;

/**
 * The region-of-interest mask of a subband: a rectangle (x, y, width, height) that, where the
 * subband is itself split by a further wavelet decomposition level, has a mask for each of its
 * four child subbands (north-west is the low-low one, south-east the high-high one).
 */
public abstract class QuadTreeNodeBase {

    /** The children, where {@link #split}. */
    protected QuadTreeNodeBase nwChild, neChild, swChild, seChild;

    /** Whether the subband is split into four children. */
    protected boolean split;

    /** The upper-left corner and the size of the subband. */
    public int x, y, width, height;

    protected QuadTreeNodeBase(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The mask of the leaf subband that holds the point (x, y), or null where none does. */
    public QuadTreeNodeBase findLeaf(int x, int y) {
        QuadTreeNodeBase node = this;
        while (node.split) {
            QuadTreeNodeBase south = node.seChild;
            if (x < south.x) {
                node = y < south.y ? node.nwChild : node.swChild;
            } else {
                node = y < south.y ? node.neChild : node.seChild;
            }
            if (node == null) {
                return null;
            }
        }
        return node;
    }
}
