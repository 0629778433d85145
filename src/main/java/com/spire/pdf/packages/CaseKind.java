package com.spire.pdf.packages;

/**
 * The eight cases that CaseKindOrdinalMap numbers for switches over them, in their order.
 */
public enum CaseKind {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH,
    EIGHTH
}
