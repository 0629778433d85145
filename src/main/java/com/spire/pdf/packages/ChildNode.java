package com.spire.pdf.packages;

/**
 * One child of a chart node (a series, drawn as a row of the chart's table): the cells it
 * holds along its X and Y axes, its row of cell values, its name text and run styles, and
 * the order it is drawn in. T is the type of the node that holds it.
 */
public class ChildNode<T>
{
    private T parent;
    private final DataSeries xAxis = new DataSeries();
    private final DataSeries yAxis = new DataSeries();
    private final DataSeries sizeAxis = new DataSeries();
    private RowNode rowNode;
    private PdfValue2 content;
    private RunStyle style;
    private final ColumnStyles columnStyles = new ColumnStyles();
    private String text;
    private int zOrder;
    private SeriesGroup categories;
    private final DataPointList dataPoints = new DataPointList();
    private boolean smooth;
    private boolean smoothSet;

    public void setParent(T parent)
    {
        this.parent = parent;
    }

    public DataSeries getXAxis()
    {
        return xAxis;
    }

    public DataSeries getYAxis()
    {
        return yAxis;
    }

    /**
     * The sizes of the node's points, where the chart draws them by size (bubbles).
     */
    public DataSeries getSizeAxis()
    {
        return sizeAxis;
    }

    /**
     * The number of cells along the X axis.
     */
    public int getItemCount()
    {
        return xAxis.getCount();
    }

    /**
     * The number of columns the node reaches into, on either axis.
     */
    public int getDepth()
    {
        return Math.max(xAxis.getCount(), yAxis.getCount());
    }

    public RowNode getRowNode()
    {
        return rowNode;
    }

    public PdfValue2 getContent()
    {
        return content;
    }

    public RunStyle getStyle()
    {
        return style;
    }

    public ColumnStyles getColumnStyles()
    {
        return columnStyles;
    }

    public String getText()
    {
        return text;
    }

    public int getZOrder()
    {
        return zOrder;
    }

    /**
     * The series this one is grouped with, along its categories.
     */
    public SeriesGroup getCategories()
    {
        return categories;
    }

    /**
     * The formats of single points of the node.
     */
    public DataPointList getDataPoints()
    {
        return dataPoints;
    }

    /**
     * Whether the node's line is drawn as a smooth curve.
     */
    public boolean isSmooth()
    {
        return smooth;
    }

    /**
     * Whether the node gives its own smooth setting, which then stands over its group's.
     */
    public boolean isSmoothSet()
    {
        return smoothSet;
    }

    /**
     * The run style of each column's name.
     */
    public static class ColumnStyles
    {
        private final java.util.ArrayList<RunStyle> styles = new java.util.ArrayList<RunStyle>();

        public RunStyle getStyle(int column)
        {
            return column < styles.size() ? styles.get(column) : null;
        }

    }
}
