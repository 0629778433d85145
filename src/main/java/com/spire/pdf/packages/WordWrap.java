package com.spire.pdf.packages;

/**
 * The values of the style sheet word-wrap property.
 */
public enum WordWrap {
    Normal,
    BreakWord
}
