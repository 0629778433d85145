package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawEllipse on the delegate canvas while the lock is held.
public class DrawTextAtOriginAction extends ActionBinding2 {
    public DrawTextAtOriginAction(LockedPdfGraphics context, StrokePen pen, Rectangle3 rect) {
        super(context, pen, rect);
    }
}
