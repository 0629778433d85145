package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextBlock on the delegate canvas while the lock is held.
public class DrawTextBlockAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final IntPoint3[] intPoints;
    public final int first;
    public final int second;
    public final float third;

    public DrawTextBlockAction(LockedPdfGraphics context, PdfPen pen, IntPoint3[] intPoints, int first, int second, float third) {
        this.context = context;
        this.pen = pen;
        this.intPoints = intPoints;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextBlock(pen, intPoints, first, second, third);
    }
}
