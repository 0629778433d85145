/*
 * Stores a metafile, a point and a listener and, on run, passes them to drawElement on the
 * delegate of the stored context, so the drawing waits until run is called.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageAction implements Action {
    public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    public final IntPoint3 intPoint;
    public final DeferredOperation2 listener;

    public DrawImageAction(LockedPdfGraphics context, EnhancedMetafile request, IntPoint3 intPoint, DeferredOperation2 listener) {
        this.context = context;
        this.request = request;
        this.intPoint = intPoint;
        this.listener = listener;
    }

    /**
     * The delegate is looked up at call time.
     */
    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawElement(request, intPoint, listener);
    }
}
