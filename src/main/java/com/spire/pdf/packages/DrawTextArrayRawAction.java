package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawPolygon on the delegate canvas while the lock is held.
public class DrawTextArrayRawAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Point4[] points;

    public DrawTextArrayRawAction(LockedPdfGraphics context, StrokePen pen, Point4[] points) {
        this.context = context;
        this.pen = pen;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawPolygon(pen, points);
    }
}
