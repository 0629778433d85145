package com.spire.pdf.packages;

/**
 * The text emitter a content renderer gives the text layouter of a run it draws: each piece of
 * text the layouter splits off goes back to the renderer to be drawn, as OwnerForwarder hands
 * a page context's pieces back to it.
 */
public class JjA extends EntryWriter {
    public final PdfContentRenderer owner;

    public JjA(PdfContentRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void writeEntry(String name, PdfTextLayouter layouter, String text, boolean enabled) {
        PdfContentRenderer.renderTextRun(this.owner, name, layouter, text, enabled);
    }
}
