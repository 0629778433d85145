/*
 * Holds a pen and two points and, on run, draws one line between them through the canvas
 * LockedPdfGraphics.getDelegate returns for the context.
 */
package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawLine on the delegate canvas while the lock is held.
public class DrawImageSplitAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Point4 point1;
    public final Point4 point2;

    public DrawImageSplitAction(LockedPdfGraphics context, StrokePen pen, Point4 point1, Point4 point2) {
        this.context = context;
        this.pen = pen;
        this.point1 = point1;
        this.point2 = point2;
    }

    @Override
    public void run() {
        // The points are held by reference, so edits made to them before run change the line.
        LockedPdfGraphics.getDelegate(context).drawLine(pen, point1, point2);
    }
}
