package com.spire.pdf.packages;

/**
 * What the handlers of the event that ends a page's layout share: whether one
 * of them stops the layout after this page.
 */
public class PageLayoutBase2 {

    private boolean cancel;

    public boolean isCancel() {
        return cancel;
    }

    /** A handler stops the layout after this page. */
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
