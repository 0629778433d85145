/*
 * Deferred drawing step: run hands the stored pen and rectangles to drawRectangles on the delegate
 * that LockedPdfGraphics.getDelegate returns for the stored context.
 */
package com.spire.pdf.packages;

public class ArrayUpdate implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen key;
    public final Rectangle3[] items;

    public ArrayUpdate(LockedPdfGraphics context, StrokePen key, Rectangle3[] items) {
        this.context = context;
        this.key = key;
        this.items = items;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(this.context).drawRectangles(this.key, this.items);
    }
}
