/*
 * Captures an image, a point array, a rectangle, two ints, a pattern reference and a deferred
 * operation, and on run passes all of them to drawImage on the delegate of the stored context.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawGlyphRunAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final IntPoint3[] intPoints;
    public final Rectangle3 rect;
    public final int first;
    public final PatternRef pattern;
    public final DeferredOperation operation;
    public final int second;

    public DrawGlyphRunAction(LockedPdfGraphics context, Image2 image, IntPoint3[] intPoints, Rectangle3 rect, int first, PatternRef pattern, DeferredOperation operation, int second) {
        this.context = context;
        this.image = image;
        this.intPoints = intPoints;
        this.rect = rect;
        this.first = first;
        this.pattern = pattern;
        this.operation = operation;
        this.second = second;
    }

    /**
     * The delegate is fetched only now, and the arguments follow constructor order, with second
     * last, after the deferred operation.
     */
    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, intPoints, rect, first, pattern, operation, second);
    }
}
