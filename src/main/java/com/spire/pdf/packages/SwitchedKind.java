package com.spire.pdf.packages;

/**
 * The alternatives that the switch tables tell apart.
 */
public enum SwitchedKind {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
