package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawBeziers on the delegate canvas while the lock is held.
public class DrawTextSetAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Point4[] points;

    public DrawTextSetAction(LockedPdfGraphics context, StrokePen pen, Point4[] points) {
        this.context = context;
        this.pen = pen;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawBeziers(pen, points);
    }
}
