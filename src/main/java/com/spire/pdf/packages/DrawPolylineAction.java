package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillRectangles on the delegate canvas while the lock is held.
public class DrawPolylineAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final Rectangle3[] rects;

    public DrawPolylineAction(LockedPdfGraphics context, Brush2 brush, Rectangle3[] rects) {
        this.context = context;
        this.brush = brush;
        this.rects = rects;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillRectangles(brush, rects);
    }
}
