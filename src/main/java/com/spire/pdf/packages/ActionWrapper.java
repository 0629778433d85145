/*
 * Adapts a PdfFontSubsetEmbedder to the ObservableBinding callback form: each apply call passes
 * its sender and arguments, with the target, to the embedder's static widths-event dispatcher.
 */
package com.spire.pdf.packages;

public class ActionWrapper extends ObservableBinding {
    public final PdfFontSubsetEmbedder target;

    @Override
    public void apply(Object sender, PdfObjectHolder eventArgs) {
        PdfFontSubsetEmbedder.dispatchWidthsEvent(this.target, sender, eventArgs);
    }

    public ActionWrapper(PdfFontSubsetEmbedder embedder) {
        this.target = embedder;
    }
}
