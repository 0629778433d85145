package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawClosedCurve on the delegate canvas while the lock is held.
public class DrawTextSpacingAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Point4[] points;
    public final float first;
    public final int second;

    public DrawTextSpacingAction(LockedPdfGraphics context, StrokePen pen, Point4[] points, float first, int second) {
        this.context = context;
        this.pen = pen;
        this.points = points;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawClosedCurve(pen, points, first, second);
    }
}
