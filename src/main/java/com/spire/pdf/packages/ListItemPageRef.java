/*
 * Pairs a PdfListItem with a PdfPageBase; both are set only in the constructor, have no setters,
 * and are not checked for null.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.lists.PdfListItem;

public class ListItemPageRef  {
    private PdfListItem listItem;
    private PdfPageBase page;

    public ListItemPageRef(PdfListItem listItem1, PdfPageBase page1) {
        this.listItem = listItem1;
        this.page = page1;
    }

    public PdfPageBase getPage() {
        return this.page;
    }

    public PdfListItem getListItem() {
        return this.listItem;
    }
}
