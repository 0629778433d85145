package com.spire.pdf.packages;

/**
 * The chart that an axis layout (ChartAxisRenderer, PieSliceLayout) draws: its plot style, its
 * 3D view, the map of its axes by id and the walls and floor of a 3D plot. The chart area node
 * that LayoutManager hands to these layouts (LayoutHost) implements it.
 */
public interface Chart {
    TableModel getStyle();

    ImageSettings getChartContext();

    LayoutNodeList getSeriesMap();

    TableSettings getLeftBorder();

    TableSettings getTopBorder();

    TableSettings getBottomBorder();
}
