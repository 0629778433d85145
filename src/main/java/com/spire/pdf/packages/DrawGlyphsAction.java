package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawLines on the delegate canvas while the lock is held.
public class DrawGlyphsAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Point4[] points;

    public DrawGlyphsAction(LockedPdfGraphics context, StrokePen pen, Point4[] points) {
        this.context = context;
        this.pen = pen;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawLines(pen, points);
    }
}
