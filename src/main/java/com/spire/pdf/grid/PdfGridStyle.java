package com.spire.pdf.grid;

import com.spire.pdf.PdfPaddings;
import com.spire.pdf.packages.OverflowType;
import com.spire.pdf.tables.PdfBorderOverlapStyle;

/**
 * How a grid looks: besides what a row style gives its cells (background, text brush and pen,
 * font), the space between cells, the padding inside them, how cell borders meet, and whether
 * text that does not fit may run into the next columns (and in which direction).
 */
public class PdfGridStyle extends PdfGridRowStyle {
    private float cellSpacing;
    private PdfPaddings cellPadding = new PdfPaddings();
    private PdfBorderOverlapStyle borderOverlapStyle = PdfBorderOverlapStyle.Overlap;
    private boolean allowHorizontalOverflow;
    private OverflowType horizontalOverflowType;

    public float getCellSpacing() {
        return cellSpacing;
    }

    public PdfPaddings getCellPadding() {
        return cellPadding;
    }

    public PdfBorderOverlapStyle getBorderOverlapStyle() {
        return borderOverlapStyle;
    }

    public boolean getAllowHorizontalOverflow() {
        return allowHorizontalOverflow;
    }

    public void setAllowHorizontalOverflow(boolean allow) {
        this.allowHorizontalOverflow = allow;
    }

    public OverflowType getHorizontalOverflowType() {
        return horizontalOverflowType;
    }
}
