package com.spire.pdf.packages;

/**
 * How a document is printed.
 */
public enum PrintMode {
    Default
}
