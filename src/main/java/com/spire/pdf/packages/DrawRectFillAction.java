package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawLine on the delegate canvas while the lock is held.
public class DrawRectFillAction extends DeferredDrawCommand {
    public DrawRectFillAction(LockedPdfGraphics context, StrokePen pen, int first, int second, int third, int fourth) {
        super(context, pen, first, second, third, fourth);
    }
}
