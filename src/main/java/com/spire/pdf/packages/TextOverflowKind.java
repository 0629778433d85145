package com.spire.pdf.packages;

/**
 * The CSS text-overflow values: what shows where inline content overflows its box.
 */
public enum TextOverflowKind {
    Clip, Ellipsis
}
