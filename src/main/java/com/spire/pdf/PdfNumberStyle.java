package com.spire.pdf;

/**
 * The style of page numbers.
 */
public enum PdfNumberStyle {
    Numeric
}
