package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawArc (pen, x, y, width, height, start and sweep angles) on the delegate canvas while the lock is held.
public class CurveToAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;
    public final float sixth;

    public CurveToAction(LockedPdfGraphics context, StrokePen pen, float first, float second, float third, float fourth, float fifth, float sixth) {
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
        LockedPdfGraphics.getDelegate(context).drawArc(pen, first, second, third, fourth, fifth, sixth);
    }
}
