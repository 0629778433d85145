package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawRectIndexed on the delegate canvas while the lock is held.
public class DrawRectIndexedAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;

    public DrawRectIndexedAction(LockedPdfGraphics context, PdfPen pen, int first, int second, int third, int fourth, int fifth, int sixth) {
        this.context = context;
        this.pen = pen;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawRectIndexed(pen, first, second, third, fourth, fifth, sixth);
    }
}
