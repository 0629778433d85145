/*
 * Eight kinds in a fixed order, with no fields or methods.
 */
package com.spire.pdf.packages;

public enum MappedKind {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    PRIMARY,
    SECONDARY,
    TERTIARY
}
