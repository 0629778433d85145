package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawCurve on the delegate canvas while the lock is held.
public class DrawTextScaledAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Point4[] points;
    public final float value;

    public DrawTextScaledAction(LockedPdfGraphics context, StrokePen pen, Point4[] points, float value) {
        this.context = context;
        this.pen = pen;
        this.points = points;
        this.value = value;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawCurve(pen, points, value);
    }
}
