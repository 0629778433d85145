package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawPolygon on the delegate canvas while the lock is held.
public class DrawPolygonAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final Rectangle3[] rects;

    public DrawPolygonAction(LockedPdfGraphics context, PdfPen pen, Rectangle3[] rects) {
        this.context = context;
        this.pen = pen;
        this.rects = rects;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawPolygon(pen, rects);
    }
}
