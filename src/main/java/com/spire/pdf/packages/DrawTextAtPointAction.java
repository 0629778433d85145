package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawArc on the delegate canvas while the lock is held.
public class DrawTextAtPointAction extends DrawOperation {
    public DrawTextAtPointAction(LockedPdfGraphics context, StrokePen pen, Rectangle3 rect, float first, float second) {
        super(context, pen, rect, first, second);
    }
}
