package com.spire.pdf.packages;

/**
 * Writes the embedded font file of a subset embedder when the font file stream is saved.
 */
public class FontFileHook extends ObservableBinding {
    public final PdfFontSubsetEmbedder embedder;

    public FontFileHook(PdfFontSubsetEmbedder embedder) {
        this.embedder = embedder;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder holder) {
        PdfFontSubsetEmbedder.dispatchFontFileEvent(this.embedder, sender, holder);
    }
}
