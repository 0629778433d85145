/*
 * Holds a brush and six integers and, on run, passes them in constructor order to fillPie on the
 * canvas LockedPdfGraphics.getDelegate returns for the context; each run call repeats that fill.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillPie on the delegate canvas while the lock is held.
public class DrawRectGroupAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;

    public DrawRectGroupAction(LockedPdfGraphics context, Brush2 brush, int first, int second, int third, int fourth, int fifth, int sixth) {
        this.context = context;
        this.brush = brush;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public void run() {
        // The brush is held by reference, so changes made to it before run affect the fill.
        LockedPdfGraphics.getDelegate(context).fillPie(brush, first, second, third, fourth, fifth, sixth);
    }
}
