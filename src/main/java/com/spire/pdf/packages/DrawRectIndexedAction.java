/*
 * Holds a pen and six integers and, on run, passes them in constructor order to drawPie on the
 * canvas LockedPdfGraphics.getDelegate returns for the context; each run call repeats the draw.
 */
package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawPie on the delegate canvas while the lock is held.
public class DrawRectIndexedAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;

    public DrawRectIndexedAction(LockedPdfGraphics context, StrokePen pen, int first, int second, int third, int fourth, int fifth, int sixth) {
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
        // The pen is held by reference, so changes made to it before run affect the drawing.
        LockedPdfGraphics.getDelegate(context).drawPie(pen, first, second, third, fourth, fifth, sixth);
    }
}
