/*
 * Extends the begin-page-layout event arguments with the index of the page. The RectF constructor
 * converts the bounds with RectF2.fromRectF and passes them to the RectF2 constructor.
 */
package com.spire.pdf.packages;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.BeginPageLayoutEventArgs;

public class IndexedPageLayoutEventArgs extends BeginPageLayoutEventArgs {
    private int pageIndex;

    public IndexedPageLayoutEventArgs(RectF bounds, PdfPageBase page, int pageIndex) {
        this(RectF2.fromRectF(bounds), page, pageIndex);
    }

    public IndexedPageLayoutEventArgs(RectF2 bounds, PdfPageBase page, int pageIndex) {
        super(bounds, page);
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
