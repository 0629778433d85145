package com.spire.pdf.packages;

/**
 * The values of the style sheet white-space property.
 */
public enum WhiteSpaceValue {
    Normal,
    PRE,
    NOWRAP,
    PRE_WRAP,
    PRE_LINE
}
