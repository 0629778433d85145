package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawEllipse on the delegate canvas while the lock is held.
public class DrawEllipseFillAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;

    public DrawEllipseFillAction(LockedPdfGraphics context, StrokePen pen, float first, float second, float third, float fourth) {
        this.context = context;
        this.pen = pen;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawEllipse(pen, first, second, third, fourth);
    }
}
