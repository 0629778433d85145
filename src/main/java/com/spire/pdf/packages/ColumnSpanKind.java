package com.spire.pdf.packages;

/**
 * The CSS column-span values: whether an element spans all columns.
 */
public enum ColumnSpanKind {
    None, All
}
