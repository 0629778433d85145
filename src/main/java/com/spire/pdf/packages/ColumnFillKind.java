package com.spire.pdf.packages;

/**
 * The CSS column-fill values: how content is spread over columns.
 */
public enum ColumnFillKind {
    Auto, Balance
}
