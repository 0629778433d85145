package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillClosedCurve on the delegate canvas while the lock is held.
public class DrawTextSimpleAction extends BatchRunner {
    public DrawTextSimpleAction(LockedPdfGraphics context, Brush2 brush, Point4[] points) {
        super(context, brush, points);
    }
}
