package com.spire.pdf.packages;

/**
 * The union of two patterns of a template's match ("a | b"): a node matches it when it
 * matches either side; each side is registered as a rule of its own.
 */
public class UnionPattern extends PositionedToken {
    public final PositionedToken left;
    public final PositionedToken right;

    public UnionPattern(PositionedToken left, PositionedToken right) {
        super(left.getOwner(), left.getStartIndex(), right.getEndIndex(), null);
        this.left = left;
        this.right = right;
    }
}
