package com.spire.pdf.tables;

import com.spire.pdf.graphics.PdfPen;

/**
 * How a table looks: the styles of its cells (by default, on alternate rows, in the header),
 * the pen of its borders and how they meet, the space between cells, and its header: whether
 * it is shown and repeated on each page, where it comes from and how many rows it takes.
 */
public class PdfTableStyle {
    private PdfCellStyle defaultStyle = new PdfCellStyle();
    private PdfCellStyle alternateStyle;
    private PdfCellStyle headerStyle = new PdfCellStyle();
    private PdfPen borderPen;
    private PdfBorderOverlapStyle borderOverlapStyle = PdfBorderOverlapStyle.Overlap;
    private float cellSpacing;
    private float cellPadding;
    private boolean showHeader;
    private boolean repeatHeader;
    private PdfHeaderSource headerSource = PdfHeaderSource.Rows;
    private int headerRowCount;

    public PdfCellStyle getDefaultStyle() {
        return defaultStyle;
    }

    public void setDefaultStyle(PdfCellStyle style) {
        defaultStyle = style;
    }

    /** The style of every other row, or null where all rows take the default style. */
    public PdfCellStyle getAlternateStyle() {
        return alternateStyle;
    }

    public void setAlternateStyle(PdfCellStyle style) {
        alternateStyle = style;
    }

    public PdfCellStyle getHeaderStyle() {
        return headerStyle;
    }

    public void setHeaderStyle(PdfCellStyle style) {
        headerStyle = style;
    }

    public PdfPen getBorderPen() {
        return borderPen;
    }

    public void setBorderPen(PdfPen pen) {
        borderPen = pen;
    }

    public PdfBorderOverlapStyle getBorderOverlapStyle() {
        return borderOverlapStyle;
    }

    public void setBorderOverlapStyle(PdfBorderOverlapStyle style) {
        borderOverlapStyle = style;
    }

    public float getCellSpacing() {
        return cellSpacing;
    }

    public void setCellSpacing(float spacing) {
        cellSpacing = spacing;
    }

    /** The space between a cell's border and its text. */
    public float getCellPadding() {
        return cellPadding;
    }

    public void setCellPadding(float padding) {
        cellPadding = padding;
    }

    public boolean getShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean show) {
        showHeader = show;
    }

    public boolean getRepeatHeader() {
        return repeatHeader;
    }

    public void setRepeatHeader(boolean repeat) {
        repeatHeader = repeat;
    }

    public PdfHeaderSource getHeaderSource() {
        return headerSource;
    }

    public void setHeaderSource(PdfHeaderSource source) {
        headerSource = source;
    }

    public int getHeaderRowCount() {
        return headerRowCount;
    }

    public void setHeaderRowCount(int count) {
        headerRowCount = count;
    }
}
