package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawPath on the delegate canvas while the lock is held.
public class DrawPathAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final PdfPath2 path;

    public DrawPathAction(LockedPdfGraphics context, PdfPen pen, PdfPath2 path) {
        this.context = context;
        this.pen = pen;
        this.path = path;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawPath(pen, path);
    }
}
