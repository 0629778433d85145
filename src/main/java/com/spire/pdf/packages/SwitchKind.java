package com.spire.pdf.packages;

/**
 * The alternatives that the switch tables tell apart.
 */
public enum SwitchKind {
    PRIMARY,
    SECONDARY,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH,
    EIGHTH
}
