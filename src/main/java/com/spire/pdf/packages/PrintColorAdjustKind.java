package com.spire.pdf.packages;

/**
 * The CSS print-color-adjust values: whether a printer may change colours and backgrounds to
 * save ink, or must print them as they are.
 */
public enum PrintColorAdjustKind {
    Economy, Exact
}
