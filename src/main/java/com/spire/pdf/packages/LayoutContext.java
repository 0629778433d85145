package com.spire.pdf.packages;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfTextLayout;

/**
 * Where an element is laid out: the page it starts on, the bounds it is
 * given there, and the layout format that says how it breaks across pages.
 */
public class LayoutContext {

    private PdfPageBase page;
    private RectF bounds;
    private PdfTextLayout layoutFormat;

    public PdfPageBase getPage() {
        return page;
    }

    public void setPage(PdfPageBase page) {
        this.page = page;
    }

    public RectF getBounds() {
        return bounds;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public PdfTextLayout getLayoutFormat() {
        return layoutFormat;
    }

    public void setLayoutFormat(PdfTextLayout layoutFormat) {
        this.layoutFormat = layoutFormat;
    }

    public PdfTextLayout getFormat() {
        return layoutFormat;
    }

    public PdfTextLayout getLayout() {
        return layoutFormat;
    }
}
