package com.spire.pdf.packages;

/**
 * The CSS table-layout values: whether column widths come from the content or the first row.
 */
public enum TableLayoutKind {
    Auto, Fixed
}
