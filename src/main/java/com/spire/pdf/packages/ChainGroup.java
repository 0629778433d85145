package com.spire.pdf.packages;

/**
 * A chain of layout elements: the group, laid out row by row, that the element merger gathers
 * neighbouring elements into and the layout engine lays out as one body.
 */
public class ChainGroup extends CompositeElement {

    public ChainGroup() {
    }
}
