/*
 * Keeps a brush and a rectangle from construction, and on run fills that rectangle with that brush
 * on the canvas that LockedPdfGraphics.getDelegate returns for the context.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillRectangle on the delegate canvas while the lock is held.
public class DrawTextWithColorAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final PdfRectangle2 rectangle;

    public DrawTextWithColorAction(LockedPdfGraphics context, Brush2 brush, PdfRectangle2 rectangle) {
        this.context = context;
        this.brush = brush;
        this.rectangle = rectangle;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillRectangle(brush, rectangle);
    }
}
