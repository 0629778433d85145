package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillClosedCurve on the delegate canvas while the lock is held.
public class DrawTextCurveAction extends TextDrawCommand {
    public DrawTextCurveAction(LockedPdfGraphics context, Brush2 brush, Point4[] points, int first, float second) {
        super(context, brush, points, first, second);
    }
}
