package com.spire.pdf.packages;

import com.spire.pdf.tables.PdfTableLayoutResult;

/**
 * What a table's layout on one page came to, as the layout-finished listeners get
 * it: the result, the page's rotation and index; a listener may cancel the rest
 * of the layout.
 */
public class TableLayoutOutcome {
    private final PdfTableLayoutResult result;
    private boolean cancelled;

    public TableLayoutOutcome(PdfTableLayoutResult result, int rotation, int pageIndex) {
        this.result = result;
    }

    public PdfTableLayoutResult getResult() {
        return this.result;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
