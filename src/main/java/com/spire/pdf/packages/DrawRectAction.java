/*
 * Keeps a pen and four integers and, on run, passes them in constructor order to drawRectangle on
 * the canvas LockedPdfGraphics.getDelegate returns for the context.
 */
package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawRectangle on the delegate canvas while the lock is held.
public class DrawRectAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public DrawRectAction(LockedPdfGraphics context, StrokePen pen, int first, int second, int third, int fourth) {
        this.context = context;
        this.pen = pen;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        // The pen is held by reference, so edits made to it before run apply to this call.
        LockedPdfGraphics.getDelegate(context).drawRectangle(pen, first, second, third, fourth);
    }
}
