package com.spire.pdf.packages;

/**
 * The standard a document is exported to by DocumentWriter4.
 */
public enum Pdf1A2001Level {
    None,
    PdfA1B,
    PdfX1A2001,
    PdfA1A,
    PdfA2A
}
