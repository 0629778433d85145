/*
 * Captures a curve stroke over an IntPoint3 array with a single float. Nothing is drawn until
 * run() is called.
 */
package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawCurve on the delegate canvas while the lock is held.
public class DrawTextSpacedAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final IntPoint3[] intPoints;
    public final float value;

    public DrawTextSpacedAction(LockedPdfGraphics context, StrokePen pen, IntPoint3[] intPoints, float value) {
        this.context = context;
        this.pen = pen;
        this.intPoints = intPoints;
        // The float passes to drawCurve unchanged; the array is shared by reference, so its
        // contents at run() time are drawn.
        this.value = value;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawCurve(pen, intPoints, value);
    }
}
