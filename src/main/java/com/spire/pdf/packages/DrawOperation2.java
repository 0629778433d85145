/*
 * Deferred drawing step that stores a pen and four points at construction. When draw runs, it
 * passes them as a Bézier curve to the BitmapGraphics delegate of the locked graphics.
 */
package com.spire.pdf.packages;

public class DrawOperation2 implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen brush;
    public final Point4 pointA;
    public final Point4 pointB;
    public final Point4 pointC;
    public final Point4 pointD;

    public DrawOperation2(LockedPdfGraphics graphic, StrokePen brush, Point4 pointA,
                          Point4 pointB, Point4 pointC, Point4 pointD) {
        this.context = graphic;
        this.brush = brush;
        this.pointA = pointA;
        this.pointB = pointB;
        this.pointC = pointC;
        this.pointD = pointD;
    }

    @Override
    public void draw() {
        // The delegate is looked up at draw time, not when the action is built.
        BitmapGraphics g = LockedPdfGraphics.getDelegate(this.context);
        g.drawBezier(
                this.brush, this.pointA, this.pointB, this.pointC, this.pointD
        );
    }
}
