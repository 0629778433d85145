package com.spire.pdf.packages;

/**
 * The drawing node of type 2, which the node factory makes for that type: a node whose
 * properties (and, in a subclass, its default layout node and depth) are kept in its property
 * table like every node's.
 */
public class ElementProperties extends GraphicsNode {

    @Override
    public int getType() {
        return 2;
    }
}
