package com.spire.pdf.packages;

/**
 * The three cases that CaseModeOrdinalMap numbers for switches over them, in their order.
 */
public enum CaseMode {
    FIRST,
    SECOND,
    THIRD
}
