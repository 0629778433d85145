/*
 * Captures a brush and six floats when built and, on run, hands them unchanged and in the same
 * order to fillPie on the delegate of the stored LockedPdfGraphics.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillPie on the delegate canvas while the lock is held.
public class DrawArcStrokeAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;
    public final float sixth;

    public DrawArcStrokeAction(LockedPdfGraphics context, Brush2 brush, float first, float second, float third, float fourth, float fifth, float sixth) {
        this.context = context;
        this.brush = brush;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * The delegate is fetched when run executes, not when the action is built, so the call reaches
     * whatever delegate the context holds at that time.
     */
    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillPie(brush, first, second, third, fourth, fifth, sixth);
    }
}
