package com.spire.pdf.packages;

/**
 * The node of a stock chart (type 4): its parts are the series of the chart, three (high, low,
 * close) or four (open, high, low, close), whose points are joined category by category. It
 * keeps its settings in the node's properties under the keys the line chart's node uses: the
 * drop lines (5) and the up and down bars (25), whose gap width sets the bars' width.
 */
public abstract class ConnectorNode extends GraphicsNode {

    /** The series joined, in their order. */
    public com.spire.ms.System.Collections.ArrayList getParts() {
        return getChildren();
    }

    /** The up and down bars, or null where the chart has none. */
    public PageSettings2 getLineStyle() {
        return (PageSettings2) getProperties().get(25);
    }

    /** Whether drop lines run from the points down to the category axis. */
    public boolean hasTopBorder() {
        return Boolean.TRUE.equals(getProperties().get(5));
    }

    /** The number of categories every series has a point for: one bar is drawn for each. */
    public int getSegmentCount() {
        com.spire.ms.System.Collections.ArrayList parts = getParts();
        if (parts == null || parts.size() == 0) {
            return 0;
        }
        int count = Integer.MAX_VALUE;
        for (Object part : parts) {
            count = Math.min(count, ((ChildNode) part).getItemCount());
        }
        return count;
    }
}
