package com.spire.pdf.graphics;

import android.graphics.RectF;

/**
 * How an element is laid out over pages: on one page or over as many as it needs, the bounds
 * it takes on the pages after the first (empty for the whole client area), and whether it
 * breaks where the page ends or before an element that does not fit.
 */
public class PdfTextLayout {
    private PdfLayoutType layout = PdfLayoutType.Paginate;
    private RectF paginateBounds = new RectF();
    private PdfLayoutBreakType breakType = PdfLayoutBreakType.Fit_Page;

    public PdfTextLayout() {
    }

    /** A copy of the given layout. */
    public PdfTextLayout(PdfTextLayout source) {
        if (source != null) {
            layout = source.layout;
            paginateBounds = new RectF(source.paginateBounds);
            breakType = source.breakType;
        }
    }

    public PdfLayoutType getLayout() {
        return layout;
    }

    public void setLayout(PdfLayoutType layout) {
        this.layout = layout;
    }

    public RectF getPaginateBounds() {
        return paginateBounds;
    }

    /** Whether pages after the first take the paginate bounds rather than the whole client area. */
    public boolean usePaginateBounds() {
        return paginateBounds != null && !paginateBounds.isEmpty();
    }

    public boolean shouldAdjustBounds() {
        return usePaginateBounds();
    }

    /** Whether a page break keeps to the page or moves a whole element that does not fit. */
    public PdfLayoutBreakType getBreak() {
        return breakType;
    }
}
