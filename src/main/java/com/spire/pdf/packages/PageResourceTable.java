package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The resources of a document's pages as a content stream's page table lists them, by page
 * index; a later entry for the same page replaces the earlier one.
 */
public class PageResourceTable {

    private final Map<Integer, PageResources> entries = new HashMap<Integer, PageResources>();

    public void setEntry(int pageIndex, PageResources resources) {
        entries.put(Integer.valueOf(pageIndex), resources);
    }
}
