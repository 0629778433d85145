/*
 * Wraps a drawImage call at a fixed position so it can run later as an Action, with its arguments
 * captured at construction.
 */
package com.spire.pdf.packages;

public class DrawTextCommand implements Action {
    public final LockedPdfGraphics canvas;
    public final Image2 pen;
    public final float x;
    public final float y;

    public DrawTextCommand(LockedPdfGraphics canvas, Image2 pen, float x, float y) {
        this.canvas = canvas;
        this.pen = pen;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // Draws the captured image on the canvas's delegate at (x, y).
        LockedPdfGraphics.getDelegate(this.canvas).drawImage(this.pen, this.x, this.y);
    }
}
