package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawClosedCurve on the delegate canvas while the lock is held.
public class DrawTextPackAction extends DrawPathCommand {
    public DrawTextPackAction(LockedPdfGraphics context, StrokePen pen, IntPoint3[] intPoints) {
        super(context, pen, intPoints);
    }
}
