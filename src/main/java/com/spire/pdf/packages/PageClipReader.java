package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

/**
 * Reads the content of a document's pages, one page at a time, as the content trees (clip
 * handlers) that its renderer builds. A strict reader keeps to each page's bounds; once closed
 * it reads no more.
 */
public class PageClipReader {
    private PdfDocumentBase document;
    private boolean strict;

    public PageClipReader(PdfDocumentBase document) {
        this.document = document;
    }

    /** Whether the content that lies outside a page's bounds is left out. */
    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    /** The content of the page at the index. */
    public ClipHandler getClipHandler(int pageIndex) {
        if (this.document == null) {
            throw new IllegalStateException("closed");
        }
        return this.document.getPageContentInternal(pageIndex, !this.strict);
    }

    public void close() {
        this.document = null;
    }
}
