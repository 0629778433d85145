package com.spire.pdf;

/**
 * Called when a page has been added to a section or to the document's pages.
 */
public abstract class PageAddedEventHandler {

    public abstract void invoke(Object sender, PageAddedEventArgs e);
}
