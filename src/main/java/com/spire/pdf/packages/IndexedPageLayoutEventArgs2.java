package com.spire.pdf.packages;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.BeginPageLayoutEventArgs;

public class IndexedPageLayoutEventArgs2 extends BeginPageLayoutEventArgs {

    private int index;

    public IndexedPageLayoutEventArgs2(RectF bounds, PdfPageBase page, int pageNumber) {
        this(RectF2.fromRectF(bounds), page, pageNumber);
    }

    private IndexedPageLayoutEventArgs2(RectF2 bounds, PdfPageBase page, int pageNumber) {
        super(bounds, page);
        this.index = pageNumber;
    }

    public int getIndex() {
        return index;
    }

    /** The bounds, as a handler may have set them, as a rectangle of the page's units. */
    public PdfRectangle2 getBoundsRect() {
        return PdfRectangle2.fromRectF(getBounds());
    }
}
