/*
 * Captures a curve stroke over an IntPoint3 array with two ints and a float. The stroke is made
 * only when run() is called.
 */
package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawCurve on the delegate canvas while the lock is held.
public class DrawTextBlockAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final IntPoint3[] intPoints;
    /**
     * The ints and the float are passed on unchanged and unchecked; the points array is shared by
     * reference, not copied, so its contents at run() time are what get drawn.
     */
    public final int first;
    public final int second;
    public final float third;

    public DrawTextBlockAction(LockedPdfGraphics context, StrokePen pen, IntPoint3[] intPoints, int first, int second, float third) {
        this.context = context;
        this.pen = pen;
        this.intPoints = intPoints;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawCurve(pen, intPoints, first, second, third);
    }
}
