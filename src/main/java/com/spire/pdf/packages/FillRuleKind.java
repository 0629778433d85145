package com.spire.pdf.packages;

/**
 * The CSS fill-rule values: which points inside a shape's outline are painted by its fill.
 */
public enum FillRuleKind {
    NonZero, EvenOdd
}
