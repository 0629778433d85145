package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillClosedCurve on the delegate canvas while the lock is held.
public class DrawTextSimpleAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final Point4[] points;

    public DrawTextSimpleAction(LockedPdfGraphics context, Brush2 brush, Point4[] points) {
        this.context = context;
        this.brush = brush;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillClosedCurve(brush, points);
    }
}
