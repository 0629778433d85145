package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawLines on the delegate canvas while the lock is held.
public class DrawGlyphsAction extends DeferredBlockTask {
    public DrawGlyphsAction(LockedPdfGraphics context, StrokePen pen, Point4[] points) {
        super(context, pen, points);
    }
}
