package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * The visibility expression of an optional content membership: the array that
 * combines layers with And, Or and Not, kept as the document holds it and
 * written back as it is.
 */
public class VisibilityPolicy implements IPdfWrapper {
    private final PdfArray2 expression;
    /** The document the expression's references resolve in. */
    private final PdfDocumentWriter2 context;

    public VisibilityPolicy(PdfArray2 expression, PdfDocumentWriter2 context) {
        this.expression = expression;
        this.context = context;
    }

    @Override
    public PdfObject3 getElement() {
        return this.expression;
    }
}
