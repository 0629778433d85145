package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawGlyphs on the delegate canvas while the lock is held.
public class DrawGlyphsAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final Point4[] points;

    public DrawGlyphsAction(LockedPdfGraphics context, PdfPen pen, Point4[] points) {
        this.context = context;
        this.pen = pen;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawGlyphs(pen, points);
    }
}
