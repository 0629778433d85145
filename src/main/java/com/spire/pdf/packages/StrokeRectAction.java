package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillEllipse on the delegate canvas while the lock is held.
public class StrokeRectAction extends DrawCommand2 {
    public StrokeRectAction(LockedPdfGraphics context, Brush2 brush, float first, float second, float third, float fourth) {
        super(context, brush, first, second, third, fourth);
    }
}
