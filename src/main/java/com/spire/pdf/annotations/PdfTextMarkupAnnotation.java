package com.spire.pdf.annotations;

import android.util.SizeF;

/**
 * A markup annotation over a page's text (a highlight, underline, squiggly or strike-out line,
 * caret, note or redaction mark). It keeps the size of the page it is added to.
 */
public class PdfTextMarkupAnnotation extends PdfAnnotation {
    private SizeF pageSize;

    public PdfTextMarkupAnnotation() {
        super();
    }

    /** Keeps the size of the page the annotation is added to. */
    public void setPageIndex(SizeF pageSize) {
        this.pageSize = pageSize;
    }
}
