package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawClosedCurve on the delegate canvas while the lock is held.
public class DrawTextSequenceAction extends ActionBinding {
    public DrawTextSequenceAction(LockedPdfGraphics context, StrokePen pen, Point4[] points) {
        super(context, pen, points);
    }
}
