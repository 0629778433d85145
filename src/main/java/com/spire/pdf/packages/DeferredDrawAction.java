/*
 * Captures a canvas, brush and rectangle so a fill can run later. run hands them unchanged to the
 * canvas delegate's fillRectangle, and the width and height fields hold the constructor's right
 * and bottom arguments.
 */
package com.spire.pdf.packages;

public class DeferredDrawAction implements Action {
    public final LockedPdfGraphics canvas;
    public final Brush2 pen;
    public final float left;
    public final float top;
    public final float width;
    public final float height;
    public DeferredDrawAction(LockedPdfGraphics frameCanvas, Brush2 p, float x, float y, float right, float bottom) { canvas = frameCanvas; pen = p; left = x; top = y; width = right; height = bottom; }
    @Override
    public void run() { LockedPdfGraphics.getDelegate(canvas).fillRectangle(pen, left, top, width, height); }
}
