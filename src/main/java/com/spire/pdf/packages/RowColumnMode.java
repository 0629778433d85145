package com.spire.pdf.packages;

/**
 * Whether a layout repeats nothing, its rows or its columns.
 */
public enum RowColumnMode {
    None,
    Rows,
    Columns
}
