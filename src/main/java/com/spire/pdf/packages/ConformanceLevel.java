package com.spire.pdf.packages;

/**
 * The PDF/A and PDF/X standards a written document can be made to follow,
 * or None.
 */
public enum ConformanceLevel {
    None,
    PdfA1A,
    PdfA1B,
    PdfA2A,
    PdfA2B,
    PdfA2U,
    PdfA3A,
    PdfA3B,
    PdfA3U,
    PdfX
}
