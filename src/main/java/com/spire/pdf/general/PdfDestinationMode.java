package com.spire.pdf.general;

/**
 * How a destination shows its page: at a location, fitting the page, a rectangle, its width or height, or its bounding box.
 */
public enum PdfDestinationMode {
    Location, Fit_To_Page, Fit_R, Fit_H, Fit_V, Fit_B, Fit_BH, Fit_BV
}
