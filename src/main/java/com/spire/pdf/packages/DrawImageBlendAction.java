/*
 * Holds a metafile, two rectangles, an int and a listener and, on run, forwards them in
 * constructor order to drawElement on the delegate of the stored context.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageBlendAction implements Action {
    public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    public final PdfRectangle2 rectangle1;
    public final PdfRectangle2 rectangle2;
    public final int value;
    public final DeferredOperation2 listener;

    public DrawImageBlendAction(LockedPdfGraphics context, EnhancedMetafile request, PdfRectangle2 rectangle1, PdfRectangle2 rectangle2, int value, DeferredOperation2 listener) {
        this.context = context;
        this.request = request;
        this.rectangle1 = rectangle1;
        this.rectangle2 = rectangle2;
        this.value = value;
        this.listener = listener;
    }

    /**
     * rectangle1 precedes rectangle2 in the call exactly as given to the constructor, so a caller
     * that swaps them changes which rectangle drawElement receives first.
     */
    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawElement(request, rectangle1, rectangle2, value, listener);
    }
}
