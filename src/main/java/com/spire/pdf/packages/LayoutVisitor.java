package com.spire.pdf.packages;

import java.util.Stack;

/**
 * The state of a walk over the element tree being laid out: the boxes of the elements the walk
 * is in, innermost last, and the layout state a renderer hands to the children it lays out.
 */
public class LayoutVisitor {
    private final Stack<BoundsData> boxes = new Stack<BoundsData>();

    /** Enters an element's box. */
    public void push(BoundsData box) {
        boxes.push(box);
    }

    /** Enters the box a renderer lays its element out in. */
    public void pushLayout(BoundsData box) {
        push(box);
    }

    /** Leaves the innermost box. */
    public BoundsData pop() {
        return boxes.pop();
    }

    /** The layout state of children drawn at the given scale, the one that undoes their parent's. */
    public LayoutState createState(float scaleX, float scaleY) {
        return new LayoutState(scaleX, scaleY);
    }
}
