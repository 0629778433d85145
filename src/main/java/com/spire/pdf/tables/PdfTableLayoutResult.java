package com.spire.pdf.tables;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfStringLayoutResult;

/**
 * Where a table's layout ended on a page: the page and bounds, the index of the last row laid
 * out there and the layout of that row's cells.
 */
public class PdfTableLayoutResult extends PdfLayoutResult {
    public PdfTableLayoutResult(PdfPageBase page, RectF bounds, int lastRowIndex, PdfStringLayoutResult[] cellResults) {
        super(page, bounds);
    }
}
