package com.spire.pdf.packages;

/**
 * The CSS empty-cells values: whether the borders and background of a table cell
 * with no content are drawn (show) or left out (hide).
 */
public enum EmptyCellsKind {
    Show, Hide
}
