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

    public T getParent()
    {
        return parent;
    }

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

    public void setRowNode(RowNode rowNode)
    {
        this.rowNode = rowNode;
    }

    public PdfValue2 getContent()
    {
        return content;
    }

    public void setContent(PdfValue2 content)
    {
        this.content = content;
    }

    public RunStyle getStyle()
    {
        return style;
    }

    public void setStyle(RunStyle style)
    {
        this.style = style;
    }

    public ColumnStyles getColumnStyles()
    {
        return columnStyles;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public int getZOrder()
    {
        return zOrder;
    }

    public void setZOrder(int zOrder)
    {
        this.zOrder = zOrder;
    }

    /**
     * The series this one is grouped with, along its categories.
     */
    public SeriesGroup getCategories()
    {
        return categories;
    }

    public void setCategories(SeriesGroup categories)
    {
        this.categories = categories;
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

    public void setSmooth(boolean smooth)
    {
        this.smooth = smooth;
        this.smoothSet = true;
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

        public void setStyle(int column, RunStyle style)
        {
            while (styles.size() <= column)
                styles.add(null);
            styles.set(column, style);
        }
    }
}
