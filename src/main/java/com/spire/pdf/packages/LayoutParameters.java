package com.spire.pdf.packages;

/**
 * A plain mutable holder of public layout values: margins, spacing, column and row sizes, tab
 * stop, page index, scale and opacity, with no behaviour of its own.
 */
public class LayoutParameters {
    public int columnCount;
    public int rowHeight;

    public float scaleX;

    public int topMargin;

    public int lineSpacing;

    public int bottomMargin;

    public int pageIndex;

    public float opacity;

    public int tabStop;

    public int leftMargin;

    public int spacing;

    public int columnWidth;

    public int rightMargin;
}
