/*
 * Holds a metafile, a target rectangle and a listener and, on run, passes all three to drawElement
 * on the canvas LockedPdfGraphics.getDelegate returns for the context.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageWithColorAction implements Action {
    public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    public final PdfRectangle2 rectangle;
    public final DeferredOperation2 listener;

    public DrawImageWithColorAction(LockedPdfGraphics context, EnhancedMetafile request, PdfRectangle2 rectangle, DeferredOperation2 listener) {
        this.context = context;
        this.request = request;
        this.rectangle = rectangle;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The listener is handed on untouched; this class never calls it itself.
        LockedPdfGraphics.getDelegate(context).drawElement(request, rectangle, listener);
    }
}
