package com.spire.pdf.packages;

/**
 * A block of layout elements: the leaf group, laid out row by row, that the tree simplifier
 * gathers neighbouring elements into and that the layouter turns into one laid-out block.
 * Unlike a {@link RegionGroup} it has no arrangement of its own; its rows and bounds are the
 * composite element's.
 */
public class ElementGroup2 extends CompositeElement {

    public ElementGroup2() {
    }

    /** The mean weight of the block's elements, which the simplifier matches neighbours against. */
    public float weight() {
        return getLevel();
    }
}
