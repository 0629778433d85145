/*
 * Captures a closed-curve fill over an IntPoint3 array with a brush and an int. The fill is made
 * only when run() is called.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillClosedCurve on the delegate canvas while the lock is held.
public class DrawTextSpanAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final IntPoint3[] intPoints;
    public final int value;

    public DrawTextSpanAction(LockedPdfGraphics context, Brush2 brush, IntPoint3[] intPoints, int value) {
        this.context = context;
        this.brush = brush;
        this.intPoints = intPoints;
        // The int is forwarded unchecked. The array is stored by reference, so later edits to it
        // still reach the fill.
        this.value = value;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillClosedCurve(brush, intPoints, value);
    }
}
