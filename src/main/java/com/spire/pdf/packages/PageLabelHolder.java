package com.spire.pdf.packages;

import com.spire.pdf.PdfPageNumber;

/**
 * Keeps the page label (numbering style and prefix) that a document's pages are given; the
 * document sets one label, which then stands for every page.
 */
public class PageLabelHolder {
    private PdfPageNumber label;

    public void setNumber(PdfPageNumber label) {
        this.label = label;
    }

    /** The label of the page at the index. */
    public PdfPageNumber getItem(int pageIndex) {
        return label;
    }
}
