package com.spire.pdf.packages;

/**
 * The CSS clip-rule values: which points a clipping path holds.
 */
public enum ClipRuleKind {
    NonZero, EvenOdd
}
