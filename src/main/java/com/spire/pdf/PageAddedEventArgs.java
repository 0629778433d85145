package com.spire.pdf;

/**
 * The page that has just been added.
 */
public class PageAddedEventArgs {

    private final PdfNewPage page;

    public PageAddedEventArgs(PdfNewPage page) {
        this.page = page;
    }
}
