package com.spire.pdf.packages;

/**
 * The four states that StateKindOrdinalMap numbers for a switch, in their order.
 */
public enum StateKind {
    First, Second, Third, Fourth
}
