package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawCurve on the delegate canvas while the lock is held.
public class DrawTextClusterAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Point4[] points;

    public DrawTextClusterAction(LockedPdfGraphics context, StrokePen pen, Point4[] points) {
        this.context = context;
        this.pen = pen;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawCurve(pen, points);
    }
}
