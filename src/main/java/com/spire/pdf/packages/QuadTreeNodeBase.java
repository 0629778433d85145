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
}
