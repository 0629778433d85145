package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Gathers the elements that an extraction finds, page by page: each page's collection begins
 * with a new list under the next page number, counted from 1 (the table extractor takes the page
 * of number n as the page at index n - 1), and the elements found go to the list of the page
 * being collected.
 */
public class ElementCollector {
    private final Dictionary<Integer, List<PdfElement2>> pages = new Dictionary<Integer, List<PdfElement2>>();
    private List<PdfElement2> current;
    private int pageCount;

    /** Starts the list of the next page. */
    public void beginCollect() {
        this.current = new List<PdfElement2>();
        this.pages.set_Item(Integer.valueOf(++this.pageCount), this.current);
    }

    /** Adds an element to the page being collected; one found outside a page starts one. */
    public void addElement(PdfElement2 element) {
        if (this.current == null) {
            beginCollect();
        }
        this.current.add(element);
    }

    /** Ends the page being collected. */
    public void endCollect() {
        this.current = null;
    }

    /** Each page's elements, under the page's number. */
    public Dictionary<Integer, List<PdfElement2>> getElementsByPage() {
        return this.pages;
    }
}
