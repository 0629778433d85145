package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawRectangle on the delegate canvas while the lock is held.
public class DrawRoundRectAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;

    public DrawRoundRectAction(LockedPdfGraphics context, StrokePen pen, float first, float second, float third, float fourth) {
        this.context = context;
        this.pen = pen;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawRectangle(pen, first, second, third, fourth);
    }
}
