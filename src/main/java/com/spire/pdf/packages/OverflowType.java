package com.spire.pdf.packages;

/**
 * How a grid wider than its page lays out the columns that overflow.
 */
public enum OverflowType {
    HORIZONTAL
}
