package com.spire.pdf.packages;

public class ViewFlusher extends AsyncOperation5 {
    public final XpsPageWriter view;

    public ViewFlusher(final XpsPageWriter cw) {
        this.view = cw;
    }

    /** Writes the page's items when the object the flusher is bound to is saved. */
    public static void flushView(ViewFlusher flusher, Object sender, PdfObjectHolder holder) {
        flusher.view.writeItems();
    }

    @Override
    public void runTask() {
        this.view.writeItems();
    }
}
