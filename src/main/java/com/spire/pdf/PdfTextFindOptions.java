package com.spire.pdf;

/**
 * How a document's text is searched: by the absolute positions of its words on the page, or by
 * the order of its text runs.
 */
public class PdfTextFindOptions {
    private boolean findTextByAbsolutePosition;

    public boolean getFindTextByAbsolutePosition() {
        return this.findTextByAbsolutePosition;
    }
}
