package com.spire.pdf.packages;

import com.spire.pdf.PdfPageWidget;

/**
 * Tells its page, when the page dictionary is saved, through the page's after-event.
 */
public class PageAfterListener extends ObservableBinding {

    public final PdfPageWidget owner;

    public PageAfterListener(PdfPageWidget owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder dictionary) {
        PdfPageWidget.notifyAfterEvent(owner, sender, dictionary);
    }
}
