/*
 * Captures a closed-curve fill with a brush, an IntPoint3 array, an int and a float. It is held
 * for a later run() rather than filled at construction.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillClosedCurve on the delegate canvas while the lock is held.
public class DrawTextAngledAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    /**
     * The array is stored by reference; edits to it before run() change what gets filled.
     */
    public final IntPoint3[] intPoints;
    public final int first;
    public final float second;

    public DrawTextAngledAction(LockedPdfGraphics context, Brush2 brush, IntPoint3[] intPoints, int first, float second) {
        this.context = context;
        this.brush = brush;
        this.intPoints = intPoints;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillClosedCurve(brush, intPoints, first, second);
    }
}
