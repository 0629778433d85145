package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawRectangles on the delegate canvas while the lock is held.
public class DrawPolygonAction extends ArrayUpdate {
    public DrawPolygonAction(LockedPdfGraphics context, StrokePen pen, Rectangle3[] rects) {
        super(context, pen, rects);
    }
}
