package com.spire.pdf;

/**
 * The orientation of a page.
 */
public enum PdfPageOrientation {
    Portrait, Landscape
}
