package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawClosedCurve on the delegate canvas while the lock is held.
public class DrawTextSpacingAction extends DeferredRender {
    public DrawTextSpacingAction(LockedPdfGraphics context, StrokePen pen, Point4[] points, float first, int second) {
        super(context, pen, points, first, second);
    }
}
