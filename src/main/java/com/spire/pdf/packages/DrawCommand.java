/*
 * Stores one ellipse request (graphics target, pen, position and size) so that render() can draw
 * it later through the delegate that LockedPdfGraphics.getDelegate returns for that graphics
 * object.
 */
package com.spire.pdf.packages;

public class DrawCommand implements Action {
    public final LockedPdfGraphics graphics;
    public final StrokePen brush;
    public final float x, y, w, h;

    public DrawCommand(LockedPdfGraphics graphics, StrokePen crayon, float x, float y, float width, float height) {
        this.graphics = graphics;
        this.brush = crayon;
        this.x = x;
        this.y = y;
        w = width;
        h = height;
    }

    @Override
    public void render() {
        LockedPdfGraphics.getDelegate(graphics).drawEllipse(brush, x, y, w, h);
    }
}
