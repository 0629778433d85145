package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillEllipse on the delegate canvas while the lock is held.
public class DrawMarkerAction extends ActionStep {
    public DrawMarkerAction(LockedPdfGraphics context, Brush2 brush, Rectangle3 rect) {
        super(context, brush, rect);
    }
}
