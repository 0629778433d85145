package com.spire.pdf.packages;

import com.spire.pdf.PdfPageLayer;

/**
 * Listens on a page layer's content stream: when the stream is told to finish, the layer
 * closes what it opened on its canvas.
 */
public class PageLayerStreamListener extends ObservableBinding {
    public final PdfPageLayer layer;

    public PageLayerStreamListener(PdfPageLayer layer) {
        this.layer = layer;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder context) {
        // the layer reads no event data
        PdfPageLayer.finishLayerOf(this.layer, sender, null);
    }
}
