/*
 * Pairs a layout result, required and fixed at construction, with a page that can be set later and
 * stays null until then.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.graphics.PdfLayoutResult;

public class PageLayoutBinding extends PageLayoutBase2 {
    private PdfNewPage page;
    private PdfLayoutResult layoutResult;

    public PageLayoutBinding(PdfLayoutResult pdfLayoutResult) {
        // Rejects a null result with NullPointerException before anything is stored.
        if (pdfLayoutResult != null) {
            this.layoutResult = pdfLayoutResult;
            return;
        }
        throw new NullPointerException("result");
    }

    public void setPage(PdfNewPage pdfNewPage) {
        this.page = pdfNewPage;
    }

    public PdfLayoutResult getLayoutResult() {
        return this.layoutResult;
    }

    public PdfNewPage getPage() {
        return this.page;
    }
}
