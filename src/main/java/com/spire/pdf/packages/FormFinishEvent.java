package com.spire.pdf.packages;

/**
 * Tells a listener that a recorder finished a page's form: the document writer, the page it
 * wrote to and that page's index.
 */
public class FormFinishEvent {
    private PdfDocumentWriter context;
    private PageContent page;
    private int pageIndex;

    public void setContext(PdfDocumentWriter context) {
        this.context = context;
    }

    public void setPage(PageContent page) {
        this.page = page;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
