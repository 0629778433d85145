package com.spire.pdf.packages;

/**
 * A grid of styled cells read row by row: its size, the style of a cell, whether a cell is
 * merged into another, and the first and last entry of a row's run. FilterConfig gives one over
 * another, filtering and restyling its cells.
 */
public interface GridAccess {
    int getWidth();

    int getHeight();

    CellStyle getStyledCell(int row, int column);

    boolean isMerged(int row, int column);

    PdfNameToken adjustStart(int row, PdfNameToken nodeIndex);

    PdfNameToken adjustEnd(int row, PdfNameToken nodeIndex);
}
