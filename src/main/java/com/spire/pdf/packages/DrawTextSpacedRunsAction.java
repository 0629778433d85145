/*
 * Captures a closed-curve stroke over IntPoint3 points with a float and an int. The stroke is
 * deferred until run() is called.
 */
package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawClosedCurve on the delegate canvas while the lock is held.
public class DrawTextSpacedRunsAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final IntPoint3[] intPoints;
    public final float first;
    public final int second;

    public DrawTextSpacedRunsAction(LockedPdfGraphics context, StrokePen pen, IntPoint3[] intPoints, float first, int second) {
        this.context = context;
        this.pen = pen;
        this.intPoints = intPoints;
        // Unlike the fill actions, the float comes before the int here, matching the
        // drawClosedCurve call below. Keep this order if the constructor changes.
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawClosedCurve(pen, intPoints, first, second);
    }
}
