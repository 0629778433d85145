package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawArc on the delegate canvas while the lock is held.
public class DrawArcAction extends DrawImageCommand {
    public DrawArcAction(LockedPdfGraphics context, StrokePen pen, int first, int second, int third, int fourth, int fifth, int sixth) {
        super(context, pen, first, second, third, fourth, fifth, sixth);
    }
}
