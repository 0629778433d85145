/*
 * Adapts a PdfFontSubsetEmbedder to ObservableBinding: each apply call is forwarded, with its
 * operator and resources, to the static dispatchToUnicodeEvent on the held embedder.
 */
package com.spire.pdf.packages;

public class DelegatingProcessor extends ObservableBinding {
    public final PdfFontSubsetEmbedder processor;

    public DelegatingProcessor(PdfFontSubsetEmbedder processor) {
        this.processor = processor;
    }

    @Override
    public void apply(Object opr, PdfObjectHolder resources) {
        PdfFontSubsetEmbedder.dispatchToUnicodeEvent(this.processor, opr, resources);
    }
}
