/*
 * Captures an ellipse fill bounded by a rectangle and a brush. The fill is deferred until run() is
 * called.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillEllipse on the delegate canvas while the lock is held.
public class DrawTextFilledAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final PdfRectangle2 rectangle;

    public DrawTextFilledAction(LockedPdfGraphics context, Brush2 brush, PdfRectangle2 rectangle) {
        this.context = context;
        this.brush = brush;
        this.rectangle = rectangle;
    }

    @Override
    public void run() {
        // No geometry is computed here; the rectangle passes through as given.
        LockedPdfGraphics.getDelegate(context).fillEllipse(brush, rectangle);
    }
}
