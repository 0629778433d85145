/*
 * Captures a graphics context, a cursor and a rectangle at construction. When run, it asks the
 * BitmapGraphics delegate of that context to draw the cursor stretched, passing the rectangle
 * along.
 */
package com.spire.pdf.packages;

public class DeferredAction15 implements Action {

    public final LockedPdfGraphics context;
    public final SpatialCursor target;
    public final Rectangle3 handler;

    public DeferredAction15(LockedPdfGraphics context,
                   SpatialCursor target,
                   Rectangle3 handler){

        this.context = context;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public void run() {
        BitmapGraphics mainPgsCtx = LockedPdfGraphics.getDelegate(context);
        mainPgsCtx.drawCursorStretched(target, handler);
    }
}
