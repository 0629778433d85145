package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillEllipse on the delegate canvas while the lock is held.
public class StrokeRectAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;

    public StrokeRectAction(LockedPdfGraphics context, Brush2 brush, float first, float second, float third, float fourth) {
        this.context = context;
        this.brush = brush;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillEllipse(brush, first, second, third, fourth);
    }
}
