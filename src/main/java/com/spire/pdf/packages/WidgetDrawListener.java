package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;

/**
 * Set on a page widget's dictionary by the canvas that draws on the page: just before the page is
 * written, closes the graphics state the canvas still holds open.
 */
public class WidgetDrawListener extends ObservableBinding {

    public final PdfCanvas owner;

    public WidgetDrawListener(PdfCanvas owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder holder) {
        owner.flushPendingSave();
    }
}
