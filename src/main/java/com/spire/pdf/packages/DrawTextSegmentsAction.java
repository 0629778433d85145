package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillPolygon on the delegate canvas while the lock is held.
public class DrawTextSegmentsAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final Point4[] points;

    public DrawTextSegmentsAction(LockedPdfGraphics context, Brush2 brush, Point4[] points) {
        this.context = context;
        this.brush = brush;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillPolygon(brush, points);
    }
}
