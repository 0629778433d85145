package com.spire.pdf.graphics;

import android.graphics.RectF;

/**
 * How an element is laid out over pages: on one page or over as many as it needs, and the
 * bounds it takes on the pages after the first (empty for the whole client area).
 */
public class PdfTextLayout {
    private PdfLayoutType layout = PdfLayoutType.Paginate;
    private RectF paginateBounds = new RectF();

    public PdfTextLayout() {
    }

    /** A copy of the given layout. */
    public PdfTextLayout(PdfTextLayout source) {
        if (source != null) {
            layout = source.layout;
            paginateBounds = new RectF(source.paginateBounds);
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

    public void setPaginateBounds(RectF bounds) {
        paginateBounds = bounds;
    }

    /** Whether pages after the first take the paginate bounds rather than the whole client area. */
    public boolean usePaginateBounds() {
        return paginateBounds != null && !paginateBounds.isEmpty();
    }
}
