package com.spire.pdf.packages;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfLayoutResult;

/**
 * Where a grid's layout ended: the last page it drew on and the bounds it took there.
 */
public class PageResult extends PdfLayoutResult {

    public PageResult(PdfPageBase page, RectF bounds) {
        super(page, bounds);
    }
}
