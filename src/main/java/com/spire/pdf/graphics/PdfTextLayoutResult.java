package com.spire.pdf.graphics;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;

/**
 * Where laid-out text ended: the page and bounds of the last part drawn, the text that did not
 * fit, and the bounds of the last line.
 */
public class PdfTextLayoutResult extends PdfLayoutResult {
    public PdfTextLayoutResult(PdfPageBase page, RectF bounds, String remainder, RectF lastLineBounds) {
        super(page, bounds);
    }
}
