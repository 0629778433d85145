package com.spire.pdf.packages;

/**
 * An item of a page: the page keeps its items in a list and by name, and the writer of a
 * document's pages lets go of each item's content once the pages are written.
 */
public class PageItem {
    /** The content the item holds; null once it was let go of. */
    public Disposable2 content;
}
