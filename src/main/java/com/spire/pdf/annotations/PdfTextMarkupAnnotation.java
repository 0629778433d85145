package com.spire.pdf.annotations;

/**
 * A markup annotation over a page's text (a highlight, underline, squiggly or strike-out line,
 * caret, note or redaction mark). It keeps the place it was given among its page's annotations.
 */
public class PdfTextMarkupAnnotation extends PdfAnnotation {
    private int pageIndex;

    public PdfTextMarkupAnnotation() {
        super();
    }

    /** Sets the place of the annotation among those of its page. */
    public void setPageIndex(int index) {
        this.pageIndex = index;
    }
}
