/*
 * Stores a metafile, a point array and a listener and, on run, passes them to drawElement on the
 * delegate of the stored context.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageGridAction implements Action {
    public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    /**
     * The array is held by reference, so edits before run change what is drawn.
     */
    public final IntPoint3[] intPoints;
    public final DeferredOperation2 listener;

    public DrawImageGridAction(LockedPdfGraphics context, EnhancedMetafile request, IntPoint3[] intPoints, DeferredOperation2 listener) {
        this.context = context;
        this.request = request;
        this.intPoints = intPoints;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawElement(request, intPoints, listener);
    }
}
