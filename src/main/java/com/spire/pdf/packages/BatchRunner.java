package com.spire.pdf.packages;

/**
 * Defers filling a closed curve: the graphics owner, brush and points are captured at
 * construction, and run hands them to the owner's delegate obtained through
 * LockedPdfGraphics.getDelegate.
 */
public class BatchRunner implements Action {
    public final LockedPdfGraphics owner;
    public final Brush2 request;
    public final Point4[] items;

    public BatchRunner(LockedPdfGraphics owner, Brush2 request, Point4[] items) {
        this.owner = owner;
        this.request = request;
        this.items = items;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(owner).fillClosedCurve(request, items);
    }
}
