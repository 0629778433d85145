package com.spire.pdf.packages;

/**
 * The nonzero winding rule: a point is inside where the directions of the path's edges crossed
 * on the way to it do not sum to zero. An edge that leaves the sum at zero enters the area, and
 * one that brings it back to zero leaves it.
 */
public class NonZeroFillOp extends WindingNode {
    /** The sum of the directions of the edges crossed so far on the current row. */
    private int count;

    public NonZeroFillOp() {
        super(null);
    }

    @Override
    public void reset() {
        this.count = 0;
    }

    @Override
    public int processEdge(BoundaryEdge edge) {
        int result = this.count == 0 ? 1 : 0;
        this.count += edge.getOwner().getDirection();
        return this.count == 0 ? -1 : result;
    }

    @Override
    public int getState() {
        return this.count == 0 ? -1 : 1;
    }
}
