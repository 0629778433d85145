/*
 * Defers one fillRectangles call: when run, it passes the brush and rectangles given at
 * construction to the delegate of the locked graphics target.
 */
package com.spire.pdf.packages;

public class BatchApplyAction implements Action {

    public final LockedPdfGraphics target;
    public final Brush2 state;
    public final RectF2[] entries;


    public BatchApplyAction(LockedPdfGraphics target, Brush2 state, RectF2[] entries) {
        this.target = target;
        this.state = state;
        this.entries = entries;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(this.target).fillRectangles(this.state, this.entries);
    }
}
