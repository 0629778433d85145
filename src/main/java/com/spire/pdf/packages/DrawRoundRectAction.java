package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawRectangle on the delegate canvas while the lock is held.
public class DrawRoundRectAction extends RectangleDrawOperation {
    public DrawRoundRectAction(LockedPdfGraphics context, StrokePen pen, float first, float second, float third, float fourth) {
        super(context, pen, first, second, third, fourth);
    }
}
