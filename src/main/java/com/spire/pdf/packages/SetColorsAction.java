/*
 * Holds one call that fills several rectangles with a single brush, so the call can run later
 * through run().
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillRectangles on the delegate canvas while the lock is held.
public class SetColorsAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final PdfRectangle2[] rectangles;

    public SetColorsAction(LockedPdfGraphics context, Brush2 brush, PdfRectangle2[] rectangles) {
        this.context = context;
        this.brush = brush;
        this.rectangles = rectangles;
    }

    @Override
    public void run() {
        // The rectangles array is stored by reference, so changes made to it before run appear in
        // the fill.
        LockedPdfGraphics.getDelegate(context).fillRectangles(brush, rectangles);
    }
}
