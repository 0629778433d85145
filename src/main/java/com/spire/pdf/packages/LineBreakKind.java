package com.spire.pdf.packages;

/**
 * The CSS line-break values: how strictly lines are broken.
 */
public enum LineBreakKind {
    Auto, Loose, Normal, Strict, Anywhere
}
