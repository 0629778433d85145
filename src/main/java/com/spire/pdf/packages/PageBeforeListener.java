package com.spire.pdf.packages;

import com.spire.pdf.PdfPageWidget;

/**
 * Tells its page, when the page dictionary is saved, through the page's before-event.
 */
public class PageBeforeListener extends ObservableBinding {

    public final PdfPageWidget owner;

    public PageBeforeListener(PdfPageWidget owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder dictionary) {
        PdfPageWidget.notifyBeforeEvent(owner, sender, dictionary);
    }
}
