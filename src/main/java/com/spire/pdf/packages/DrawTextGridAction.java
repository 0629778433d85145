package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextGrid on the delegate canvas while the lock is held.
public class DrawTextGridAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final Point4[] points;
    public final int first;
    public final int second;
    public final float third;

    public DrawTextGridAction(LockedPdfGraphics context, PdfPen pen, Point4[] points, int first, int second, float third) {
        this.context = context;
        this.pen = pen;
        this.points = points;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextGrid(pen, points, first, second, third);
    }
}
