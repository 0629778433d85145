package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.setTransformMatrix on the delegate canvas while the lock is held.
public class SetTransformMatrixAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;
    public final float sixth;

    public SetTransformMatrixAction(LockedPdfGraphics context, PdfPen pen, float first, float second, float third, float fourth, float fifth, float sixth) {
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
        LockedPdfGraphics.getDelegate(context).setTransformMatrix(pen, first, second, third, fourth, fifth, sixth);
    }
}
