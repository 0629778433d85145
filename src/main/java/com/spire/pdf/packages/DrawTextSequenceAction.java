package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawClosedCurve on the delegate canvas while the lock is held.
public class DrawTextSequenceAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Point4[] points;

    public DrawTextSequenceAction(LockedPdfGraphics context, StrokePen pen, Point4[] points) {
        this.context = context;
        this.pen = pen;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawClosedCurve(pen, points);
    }
}
