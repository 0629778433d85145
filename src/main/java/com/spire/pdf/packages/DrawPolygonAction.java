package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawRectangles on the delegate canvas while the lock is held.
public class DrawPolygonAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Rectangle3[] rects;

    public DrawPolygonAction(LockedPdfGraphics context, StrokePen pen, Rectangle3[] rects) {
        this.context = context;
        this.pen = pen;
        this.rects = rects;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawRectangles(pen, rects);
    }
}
