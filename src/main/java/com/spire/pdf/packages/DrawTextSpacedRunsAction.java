package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextSpacedRuns on the delegate canvas while the lock is held.
public class DrawTextSpacedRunsAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final IntPoint3[] intPoints;
    public final float first;
    public final int second;

    public DrawTextSpacedRunsAction(LockedPdfGraphics context, PdfPen pen, IntPoint3[] intPoints, float first, int second) {
        this.context = context;
        this.pen = pen;
        this.intPoints = intPoints;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextSpacedRuns(pen, intPoints, first, second);
    }
}
