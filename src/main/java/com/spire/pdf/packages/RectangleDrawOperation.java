/*
 * Captures a canvas, a pen and a rectangle so the drawing can run later as an Action. draw passes
 * the stored values unchanged to the canvas's delegate.
 */
package com.spire.pdf.packages;


public class RectangleDrawOperation implements Action
{
    public final LockedPdfGraphics canvas;
    public final StrokePen pen;
    public final float originX;
    public final float originY;
    public final float rectWidth;
    public final float rectHeight;
    
    public RectangleDrawOperation(final LockedPdfGraphics canvas, final StrokePen pen, final float originX, final float originY, final float rectWidth, final float rectHeight) {
        this.canvas = canvas;
        this.pen = pen;
        this.originX = originX;
        this.originY = originY;
        this.rectWidth = rectWidth;
        this.rectHeight = rectHeight;
    }
    
    @Override
    public void draw() {
        // All fields are final, so each call draws the same rectangle with the same pen.
        LockedPdfGraphics.getDelegate(this.canvas).drawRectangle(this.pen, this.originX, this.originY, this.rectWidth, this.rectHeight);
    }
}
