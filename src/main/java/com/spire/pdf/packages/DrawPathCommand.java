/*
 * Wraps a closed-curve drawing call so it can run later as an Action, with the canvas, pen and
 * points captured at construction.
 */
package com.spire.pdf.packages;

public class DrawPathCommand implements Action {
    public final LockedPdfGraphics canvas;
    public final StrokePen path;
    public final IntPoint3[] segments;

    public DrawPathCommand(LockedPdfGraphics canvas, StrokePen path, IntPoint3[] segments) {
        this.canvas = canvas;
        this.path = path;
        this.segments = segments;
    }

    @Override
    public void run() {
        // Draws on the canvas's delegate rather than the locked canvas itself.
        LockedPdfGraphics.getDelegate(this.canvas).drawClosedCurve(this.path, this.segments);
    }
}
