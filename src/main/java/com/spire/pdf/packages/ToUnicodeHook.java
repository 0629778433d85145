package com.spire.pdf.packages;

/**
 * Writes the ToUnicode CMap of a subset embedder when the ToUnicode stream is saved.
 */
public class ToUnicodeHook extends ObservableBinding {
    public final PdfFontSubsetEmbedder embedder;

    public ToUnicodeHook(PdfFontSubsetEmbedder embedder) {
        this.embedder = embedder;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder holder) {
        PdfFontSubsetEmbedder.dispatchToUnicodeEvent(this.embedder, sender, holder);
    }
}
