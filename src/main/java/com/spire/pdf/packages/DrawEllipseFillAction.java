package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawEllipse on the delegate canvas while the lock is held.
public class DrawEllipseFillAction extends DrawCommand {
    public DrawEllipseFillAction(LockedPdfGraphics context, StrokePen pen, float first, float second, float third, float fourth) {
        super(context, pen, first, second, third, fourth);
    }
}
