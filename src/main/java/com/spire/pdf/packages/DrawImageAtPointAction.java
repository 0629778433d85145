/*
 * Stores a metafile, a rectangle and a listener and, on run, passes them to drawElement on the
 * delegate of the stored context, so the drawing waits until run is called.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageAtPointAction implements Action {
    public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    public final Rectangle3 rect;
    public final DeferredOperation2 listener;

    public DrawImageAtPointAction(LockedPdfGraphics context, EnhancedMetafile request, Rectangle3 rect, DeferredOperation2 listener) {
        this.context = context;
        this.request = request;
        this.rect = rect;
        this.listener = listener;
    }

    /**
     * The delegate is looked up at call time.
     */
    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawElement(request, rect, listener);
    }
}
