package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextLine on the delegate canvas while the lock is held.
public class DrawTextLineAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final IntPoint3[] intPoints;

    public DrawTextLineAction(LockedPdfGraphics context, PdfPen pen, IntPoint3[] intPoints) {
        this.context = context;
        this.pen = pen;
        this.intPoints = intPoints;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextLine(pen, intPoints);
    }
}
