package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextList on the delegate canvas while the lock is held.
public class DrawTextListAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final IntPoint3[] intPoints;

    public DrawTextListAction(LockedPdfGraphics context, PdfPen pen, IntPoint3[] intPoints) {
        this.context = context;
        this.pen = pen;
        this.intPoints = intPoints;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextList(pen, intPoints);
    }
}
