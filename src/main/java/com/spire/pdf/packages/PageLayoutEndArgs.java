package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfLayoutResult;

/**
 * What a handler of the event that ends the layout on a page is given: the
 * result of that page's layout, and whether to stop laying out further pages.
 */
public class PageLayoutEndArgs {
    private final PdfLayoutResult result;
    private boolean cancel;

    public PageLayoutEndArgs(PdfLayoutResult result) {
        this.result = result;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
