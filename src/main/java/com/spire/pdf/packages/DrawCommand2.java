/*
 * Deferred ellipse fill: the constructor captures the target graphics, brush and bounds, and
 * execute() later fills the ellipse on that graphics object's delegate, so nothing is drawn until
 * the action runs.
 */
package com.spire.pdf.packages;

public class DrawCommand2 implements Action {

    public final LockedPdfGraphics canvas;
    public final Brush2 brush;
    public final float left;
    public final float top;
    public final float width;
    public final float height;

    public DrawCommand2(LockedPdfGraphics clientGfx, Brush2 brush, float left, float top, float width, float height) {
        this.canvas = clientGfx;
        this.brush = brush;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public void execute() {
        LockedPdfGraphics.getDelegate(this.canvas).fillEllipse(this.brush, this.left, this.top, this.width, this.height);
    }
}
