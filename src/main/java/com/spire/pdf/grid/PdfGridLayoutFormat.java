package com.spire.pdf.grid;

import com.spire.pdf.graphics.PdfTextLayout;

/**
 * How a grid is laid out over pages.
 */
public class PdfGridLayoutFormat extends PdfTextLayout {
    public PdfGridLayoutFormat() {
    }

    public PdfGridLayoutFormat(PdfTextLayout source) {
        super(source);
    }
}
