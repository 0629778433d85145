package com.spire.pdf.graphics;

/**
 * Where a layout breaks to the next page.
 */
public enum PdfLayoutBreakType {
    /** Breaks where the page ends. */
    Fit_Page,
    /** Moves an element that does not fit to the next page whole. */
    Fit_Element
}
