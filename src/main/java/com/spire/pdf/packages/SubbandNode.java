package com.spire.pdf.packages;

/**
 * A node of a wavelet subband tree as the decoder rebuilds an image from it: a
 * leaf holds coded data, and a node that has been split holds the horizontal and
 * vertical filters that join its four children (low-low, high-low, low-high and
 * high-high) back into one band.
 */
public class SubbandNode extends QuadTreeNode {
    public AbstractBlockOps horizontalOps;
    public AbstractBlockOps verticalOps;

    private SubbandNode parent;
    private SubbandNode lowLow;
    private SubbandNode highLow;
    private SubbandNode lowHigh;
    private SubbandNode highHigh;

    public SubbandNode() {
    }

    @Override
    public QuadTreeNode childNW() {
        return lowLow;
    }

    @Override
    public QuadTreeNode childNE() {
        return highLow;
    }

    @Override
    public QuadTreeNode childSW() {
        return lowHigh;
    }

    @Override
    public QuadTreeNode childSE() {
        return highHigh;
    }

    /**
     * Splits this leaf into four children with the given filters and returns the
     * low-low child.
     */
    @Override
    public QuadTreeNode extend(ValueProvider row, ValueProvider col) {
        if (this.placeholder) {
            throw new ArgumentException();
        }
        this.placeholder = true;
        this.horizontalOps = (AbstractBlockOps) row;
        this.verticalOps = (AbstractBlockOps) col;
        this.lowLow = new SubbandNode();
        this.highLow = new SubbandNode();
        this.lowHigh = new SubbandNode();
        this.highHigh = new SubbandNode();
        this.lowLow.parent = this;
        this.highLow.parent = this;
        this.lowHigh.parent = this;
        this.highHigh.parent = this;
        subdivide();
        return this.lowLow;
    }

    @Override
    public QuadTreeNode getParent() {
        return parent;
    }

    /** The horizontal filter. */
    @Override
    public ValueProvider getReference() {
        return horizontalOps;
    }

    /** The vertical filter. */
    @Override
    public ValueProvider getSample() {
        return verticalOps;
    }
}
