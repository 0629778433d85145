/*
 * Stores a pen and an array of rectangles and, on run, passes both to drawRectangles on the
 * delegate of the stored context.
 */
package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawRectangles on the delegate canvas while the lock is held.
public class DrawColorsAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    /**
     * The array is kept by reference, so changes made to it before run show up in the drawing.
     */
    public final PdfRectangle2[] rectangles;

    public DrawColorsAction(LockedPdfGraphics context, StrokePen pen, PdfRectangle2[] rectangles) {
        this.context = context;
        this.pen = pen;
        this.rectangles = rectangles;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawRectangles(pen, rectangles);
    }
}
