package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A table cell that a search of ruling lines found: the rectangle closed by two
 * vertical and two horizontal segments, and the cells found inside it.
 */
public class TreeNode4 {
    private final SegmentGeometry left;
    private final SegmentGeometry top;
    private final SegmentGeometry right;
    private final SegmentGeometry bottom;
    private final boolean vertical;
    private final List<TreeNode4> children = new ArrayList<TreeNode4>();

    /** {@code vertical} tells that the cell was found while splitting columns. */
    public TreeNode4(SegmentGeometry left, SegmentGeometry top, SegmentGeometry right, SegmentGeometry bottom,
                     boolean vertical) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.vertical = vertical;
    }

    /** The rectangle between the four segments. */
    public PdfRectangle2 getDescriptor() {
        float x = this.left.getStart().getX();
        float y = this.top.getStart().getY();
        return new PdfRectangle2(x, y, this.right.getStart().getX() - x, this.bottom.getStart().getY() - y);
    }

    public void addChild(TreeNode4 child) {
        this.children.add(child);
    }

    public int getChildCount() {
        return this.children.size();
    }

    @Override
    public String toString() {
        return (this.vertical ? "column " : "row ") + getDescriptor();
    }
}
