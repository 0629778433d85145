package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillPolygon on the delegate canvas while the lock is held.
public class DrawTextSegmentsAction extends PendingRender3 {
    public DrawTextSegmentsAction(LockedPdfGraphics context, Brush2 brush, Point4[] points) {
        super(context, brush, points);
    }
}
