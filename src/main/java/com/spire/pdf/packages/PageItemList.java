package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the pages a document writer wrote, in order: once the document is written, the
 * writer lets go of each item's content.
 */
public class PageItemList {
    private final List<PageItem> items = new ArrayList<PageItem>();

    public PageItemList getPageCollection() {
        return this;
    }

    public List<PageItem> getPageList() {
        return this.items;
    }
}
