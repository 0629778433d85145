package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawColors on the delegate canvas while the lock is held.
public class DrawColorsAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final PdfRectangle2[] rectangles;

    public DrawColorsAction(LockedPdfGraphics context, PdfPen pen, PdfRectangle2[] rectangles) {
        this.context = context;
        this.pen = pen;
        this.rectangles = rectangles;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawColors(pen, rectangles);
    }
}
