package com.spire.pdf.packages;

/**
 * The CSS border-collapse values: whether the borders of a table's cells stand apart or are joined into one.
 */
public enum BorderCollapseKind {
    Separate, Collapse
}
