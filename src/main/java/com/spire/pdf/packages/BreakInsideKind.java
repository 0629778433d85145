package com.spire.pdf.packages;

/**
 * The CSS break-inside values: whether a page or column may break inside the element.
 */
public enum BreakInsideKind {
    Auto, Avoid, AvoidPage, AvoidColumn, AvoidRegion
}
