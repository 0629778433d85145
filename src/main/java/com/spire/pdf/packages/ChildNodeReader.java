package com.spire.pdf.packages;

/**
 * The node that holds a wrapped block, read as an item beside others: its place on the line. A
 * block read from a simple document tree is not laid out there, so it stands on the baseline
 * with no extent and asks for no space beside it.
 */
public class ChildNodeReader implements NodeReader {
    private static final NodeSpacing NO_SPACE = new NodeSpacing() {
        @Override
        public double resolve(ItemSource item) {
            return 0.0d;
        }
    };

    private final PdfNode node;

    public ChildNodeReader(PdfNode node) {
        this.node = node;
    }

    @Override
    public double getHeight() {
        return 0.0d;
    }

    @Override
    public double getDepth() {
        return 0.0d;
    }

    @Override
    public double getShift() {
        return 0.0d;
    }

    @Override
    public NodeSpacing getLeadingSpace() {
        return NO_SPACE;
    }

    @Override
    public NodeSpacing getTrailingSpace() {
        return NO_SPACE;
    }
}
