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

    /** The style of every other row, or null where all rows take the default style. */
    public PdfCellStyle getAlternateStyle() {
        return alternateStyle;
    }

    public PdfCellStyle getHeaderStyle() {
        return headerStyle;
    }

    public PdfPen getBorderPen() {
        return borderPen;
    }

    public PdfBorderOverlapStyle getBorderOverlapStyle() {
        return borderOverlapStyle;
    }

    public float getCellSpacing() {
        return cellSpacing;
    }

    /** The space between a cell's border and its text. */
    public float getCellPadding() {
        return cellPadding;
    }

    public boolean getShowHeader() {
        return showHeader;
    }

    public boolean getRepeatHeader() {
        return repeatHeader;
    }

    public PdfHeaderSource getHeaderSource() {
        return headerSource;
    }

    public int getHeaderRowCount() {
        return headerRowCount;
    }
}
