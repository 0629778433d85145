package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillClosedCurve on the delegate canvas while the lock is held.
public class DrawTextCurveAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final Point4[] points;
    public final int first;
    public final float second;

    public DrawTextCurveAction(LockedPdfGraphics context, Brush2 brush, Point4[] points, int first, float second) {
        this.context = context;
        this.brush = brush;
        this.points = points;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillClosedCurve(brush, points, first, second);
    }
}
