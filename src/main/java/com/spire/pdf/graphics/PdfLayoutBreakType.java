package com.spire.pdf.graphics;

/**
 * Where a layout breaks to the next page.
 */
public enum PdfLayoutBreakType {
    Fit_Element
}
