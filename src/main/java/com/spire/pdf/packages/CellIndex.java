package com.spire.pdf.packages;

/**
 * The cells of a chart group as its renderer maps them onto the plot: before the points of a
 * series are asked for, the plot element the group is drawn in is laid out (once), so that its
 * axes map the cells' values to points.
 */
public class CellIndex {
    private final GraphicsNode group;

    public CellIndex(GraphicsNode group) {
        this.group = group;
    }

    /** Lays the plot element out for the group's cells, unless it is laid out already. */
    public void layout(PlotElement element, DrawingContext context) {
        if (group.getChildren().size() > 0) {
            element.layout();
        }
    }
}
