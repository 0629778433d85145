/*
 * Captures a single Bezier stroke defined by four IntPoint3 values and a pen. The stroke is
 * deferred until run() is called.
 */
package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawBezier on the delegate canvas while the lock is held.
public class DrawTextQuadAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final IntPoint3 intPoint1;
    public final IntPoint3 intPoint2;
    public final IntPoint3 intPoint3;
    public final IntPoint3 intPoint4;

    public DrawTextQuadAction(LockedPdfGraphics context, StrokePen pen, IntPoint3 intPoint1, IntPoint3 intPoint2, IntPoint3 intPoint3, IntPoint3 intPoint4) {
        this.context = context;
        this.pen = pen;
        // The four points are stored in separate fields and reach drawBezier in constructor order.
        // Anyone building this action must keep that order, since no reordering happens here.
        this.intPoint1 = intPoint1;
        this.intPoint2 = intPoint2;
        this.intPoint3 = intPoint3;
        this.intPoint4 = intPoint4;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawBezier(pen, intPoint1, intPoint2, intPoint3, intPoint4);
    }
}
