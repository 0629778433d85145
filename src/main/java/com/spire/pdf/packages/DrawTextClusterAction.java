package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawCurve on the delegate canvas while the lock is held.
public class DrawTextClusterAction extends DrawPathTask {
    public DrawTextClusterAction(LockedPdfGraphics context, StrokePen pen, Point4[] points) {
        super(context, pen, points);
    }
}
