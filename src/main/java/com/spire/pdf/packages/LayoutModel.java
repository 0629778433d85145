package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A chart's plot area: its manual layout, its format, the chart groups it draws and its axes.
 * Each of its chart groups has it as its style.
 */
public class LayoutModel {
    private final ParamSet options;
    private final PageResources format;
    private final ArrayList children;
    private final LayoutNodeList nodes;

    public LayoutModel(ParamSet options, PageResources format, ArrayList children, LayoutNodeList nodes) {
        this.options = options;
        this.format = format;
        this.children = children == null ? new ArrayList() : children;
        this.nodes = nodes == null ? new LayoutNodeList() : nodes;
        for (Object child : this.children) {
            ((GraphicsNode) child).setStyle(this);
        }
    }

    /** The manual layout of the plot area, or null when it is laid out automatically. */
    public ParamSet getOptions() {
        return this.options;
    }

    public PageResources getFormat() {
        return this.format;
    }

    /** The chart groups ({@link GraphicsNode}s) the plot area draws. */
    public ArrayList getChildren() {
        return this.children;
    }

    public LayoutNodeList getNodes() {
        return this.nodes;
    }

    /** The axis (layout node) at the position among the area's nodes. */
    public LayoutNode getNode(int position) {
        return this.nodes.getNode(position);
    }

    /** The axis (layout node) with the index, or null when the area has none. */
    public LayoutNode findNode(int index) {
        return this.nodes.getSeries(index);
    }

    /**
     * The area the plot takes within the bounds: where its manual layout puts it, else the whole
     * bounds. The chart group and the flag do not change it.
     */
    public PdfRectangle2 resolve(GraphicsNode group, PdfRectangle2 bounds, DrawingContext dc, boolean legend) {
        return NumberFormatHelper.applyCellBounds(bounds, this.options, dc);
    }

    /**
     * Readies the chart groups before they are laid out in the area: stacked and percent-stacked
     * groups sum (and scale) their series' values.
     */
    public void measure(PdfRectangle2 area, DrawingContext dc) {
        for (Object child : this.children) {
            ((GraphicsNode) child).averageValues();
        }
    }
}
