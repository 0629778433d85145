package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawBezier on the delegate canvas while the lock is held.
public class DrawQuadImageAction extends DrawOperation2 {
    public DrawQuadImageAction(LockedPdfGraphics context, StrokePen pen, Point4 point1, Point4 point2, Point4 point3, Point4 point4) {
        super(context, pen, point1, point2, point3, point4);
    }
}
