package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawPolygon on the delegate canvas while the lock is held.
public class DrawTextArrayRawAction extends BatchUpdate {
    public DrawTextArrayRawAction(LockedPdfGraphics context, StrokePen pen, Point4[] points) {
        super(context, pen, points);
    }
}
