package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawBezier on the delegate canvas while the lock is held.
public class DrawQuadImageAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Point4 point1;
    public final Point4 point2;
    public final Point4 point3;
    public final Point4 point4;

    public DrawQuadImageAction(LockedPdfGraphics context, StrokePen pen, Point4 point1, Point4 point2, Point4 point3, Point4 point4) {
        this.context = context;
        this.pen = pen;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.point4 = point4;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawBezier(pen, point1, point2, point3, point4);
    }
}
