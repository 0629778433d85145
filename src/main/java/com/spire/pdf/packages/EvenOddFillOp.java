package com.spire.pdf.packages;

/// <summary>
/// Node for the even-odd rule: every edge crossed, of either direction, takes the
/// sweep from outside the shape to inside or back.
/// </summary>
public class EvenOddFillOp extends WindingNode {
    private boolean inside;

    public EvenOddFillOp() {
        super(null);
    }

    @Override
    public void reset() {
        this.inside = false;
    }

    @Override
    public int getState() {
        return this.inside ? 1 : -1;
    }

    @Override
    public int processEdge(BoundaryEdge edge) {
        this.inside = !this.inside;
        return this.inside ? 1 : -1;
    }
}
