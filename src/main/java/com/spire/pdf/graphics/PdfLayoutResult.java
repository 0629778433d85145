/*
 * Immutable pairing of the page where a layout ended with the bounds it used there; both values
 * are stored as given, including null.
 */
package com.spire.pdf.graphics;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;

public class PdfLayoutResult {

    private PdfPageBase page;
    private RectF bounds;

    public PdfLayoutResult(PdfPageBase page, RectF bounds) {
        this.page = page;
        this.bounds = bounds;
    }

    public RectF getBounds() {
        return this.bounds;
    }

    public PdfPageBase getPage() {
        return this.page;
    }
}
