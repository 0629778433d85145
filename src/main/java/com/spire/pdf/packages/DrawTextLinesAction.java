/*
 * Captures a polygon fill over a Point4 array with a brush and an int. The fill is deferred until
 * run().
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillPolygon on the delegate canvas while the lock is held.
public class DrawTextLinesAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final Point4[] points;
    public final int value;

    public DrawTextLinesAction(LockedPdfGraphics context, Brush2 brush, Point4[] points, int value) {
        this.context = context;
        this.brush = brush;
        this.points = points;
        // The int goes to fillPolygon untouched. The points array is shared by reference, so it is
        // read when run() is called, not at construction.
        this.value = value;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillPolygon(brush, points, value);
    }
}
