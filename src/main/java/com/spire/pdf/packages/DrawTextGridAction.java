/*
 * Captures a curve stroke over a Point4 array with two ints and a float. Nothing is drawn until
 * run() forwards the values to the delegate.
 */
package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawCurve on the delegate canvas while the lock is held.
public class DrawTextGridAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Point4[] points;
    public final int first;
    public final int second;
    public final float third;

    public DrawTextGridAction(LockedPdfGraphics context, StrokePen pen, Point4[] points, int first, int second, float third) {
        this.context = context;
        this.pen = pen;
        // The points array is kept by reference, not copied. Any caller still holding it can
        // change what this action draws, right up until run().
        this.points = points;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawCurve(pen, points, first, second, third);
    }
}
