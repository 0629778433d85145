package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawCurve on the delegate canvas while the lock is held.
public class DrawTextScaledAction extends DeferredDrawCommand2 {
    public DrawTextScaledAction(LockedPdfGraphics context, StrokePen pen, Point4[] points, float value) {
        super(context, pen, points, value);
    }
}
