/*
 * Captures a closed-curve fill over a Point4 array with an int. execute() passes the stored brush,
 * points and int straight to the delegate.
 */
package com.spire.pdf.packages;

public class DrawTextArrayOffsetAction implements Action {

    public DrawTextArrayOffsetAction(LockedPdfGraphics context, Brush2 brush, Point4[] action, int offset) {
        this.context = context;
        this.brush = brush;
        this.points = action;
        this.offset = offset;
    }

    @Override
    public void execute() {
        LockedPdfGraphics.getDelegate(context).fillClosedCurve(brush, points, offset);
    }

    /**
     * The fields are set once in the constructor and only read by execute().
     */
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final Point4[] points;
    public final int offset;
}
