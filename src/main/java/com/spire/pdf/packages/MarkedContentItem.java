package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;

/**
 * A marked-content sequence that a page's content stream opened, as the page lists it among its
 * template elements for the structure of a tagged (PDF/A-1a) document: the page and the kind of
 * the sequence's tag.
 */
public class MarkedContentItem {
    private final MarkerType type;

    public MarkedContentItem(PdfPageBase page, MarkerType type) {
        this.type = type;
    }
}
