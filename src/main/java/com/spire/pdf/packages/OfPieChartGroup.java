package com.spire.pdf.packages;

/**
 * The chart group of a pie-of-pie or bar-of-pie chart (DrawingML ofPieChart): the kind of its
 * second plot (0 a pie, 1 a bar), the style of the series lines that join the plots, the size of
 * the second plot and the gap between them (percents of the first plot's size), and how the
 * points are split off to the second plot: automatically (0), by the given point numbers (1),
 * below a percent of the total (2), the last so many points (3) or below a value (4). The
 * defaults are the format's: a pie, 75 and 150 percent, an automatic split.
 */
public abstract class OfPieChartGroup extends GraphicsNode {
    private int ofPieType;
    private PageResources seriesLines = new PageResources();
    private int secondPlotSize = 75;
    private int gapWidth = 150;
    private int splitType;
    private int[] customSplitPoints = new int[0];
    private double splitValue = Double.NaN;

    public int getOfPieType() {
        return ofPieType;
    }

    public PageResources getSeriesLines() {
        return seriesLines;
    }

    public int getSecondPlotSize() {
        return secondPlotSize;
    }

    public int getGapWidth() {
        return gapWidth;
    }

    public int getSplitType() {
        return splitType;
    }

    /** The numbers of the points a custom split sends to the second plot. */
    public int[] getCustomSplitPoints() {
        return customSplitPoints;
    }

    /** The percent, value or count the split goes by; NaN where the file gives none. */
    public double getSplitValue() {
        return splitValue;
    }

    public void setSplitValue(double splitValue) {
        this.splitValue = splitValue;
    }
}
