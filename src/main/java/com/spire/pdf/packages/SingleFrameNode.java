package com.spire.pdf.packages;

/**
 * The node of a bar chart (type 10) or a 3-D bar chart (type 11): its series lie side by side in
 * one frame along the category axis, the axis whose id the node gives first. Where that axis
 * stands upright (the bars run across) the order of the series follows the axis' direction.
 */
public abstract class SingleFrameNode extends GraphicsNode {

    @Override
    public boolean isSingleFrame() {
        return true;
    }

    /** The category axis of the bars. */
    public LayoutNode getLayoutNode() {
        return getStyle().getNode((Integer) getProperties().getValue(0));
    }
}
